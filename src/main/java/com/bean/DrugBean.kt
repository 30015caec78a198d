package com.bean

/**
 * 药品实体
 */
class DrugBean(
    var adaptationDisease: String, // 适应症
    var adverseReaction: String, // 不良反应
    var agednessDrug: String, // 老人用药
    var approvarCertificate: String, // 批准文号
    var chemicalName: String, // 化学名称
    var childrenDrug: String, // 儿童用药
    var dosage: String,
    var drugAlias: String,

    var drugAliasSpell: String,

    var drugImg: String, // 药品图片
    var drugUseFrequency: String,
    var drugUseFrequencyId: String,
    var drugUseDosage: String,
    var drugUseWay: String,
    var useDrugRemind: String, // 用药提醒
    var highlight: String, // 高亮字段
    var drugUseDays: Int, // 用药天数
    var remark: String, // 备注
    var drugInteractions: String, // 药品相互作用
    var drugName: String, // 药品名称
    var drugNameEn: String, // 药品名称(英文)
    var drugSystemDesc: String, // 药品体系
    var drugToxicology: String, // 毒理描述
    var drugType: String, // 药品类别id
    var drugTypeName: String, // 药品分类名称
    var executiveStandard: String, // 执行标准
    var favoriteId: String, // 收藏id
    var fdaGestationSafeMedication: String, // fda孕期分型
    var formulaWeight: String, // 分子量
    var id: String, // 药品id
    var ingredient: String, // 药品成分
    var ingredients: String, // 药品成分
    var lactationSafeMedicationDesc: String, // 哺乳期安全用药描述
    var mattersNeedAttention: String, // 注意事项
    var medicalInsuranceDrugTypeDesc: String, // 医保药品类型
    var molecularFormula: String, // 分子式
    var overdose: String, // 过量
    var pack: String, // 剂型（精简）
    var packFullName: String, // 剂型（全称）
    var packSynopsis: String, // 剂型别名
    var pageViews: Int, // 浏览量
    var periodOfValidity: String, // 有效期
    var pharmacokinetics: String, // 药物动力学
    var pregnantWomanSucklingPeriodDrug: String, // 孕妇和哺乳期妇女用药
    var prescriptionDesc: String, // 处方分类
    var productName: String, // 产品名称
    var referencePrice: String, // 参考价
    var registrationNumber: String, // 登记号
    var storeUp: String, // 贮藏
    var structuralFormulaImg: String, // 结构式图片
    var taboo: String, // 禁忌
    var tradeName: String, // 商品名称
    var usageAndDosage: String, // 用法用量
    var abc: String,

) : Entity()
