package com.bean

/**
 * 版本更新model
 */
class AppConfigEntity
    /**
     * 版本检查实体类
     * @param createTime 创建时间
     * @param deleteSign 删除标记
     * @param versionCode 版本号
     * @param h5Addr h5地址
     * @param hasForce 是否强制升级
     * @param lastUpdateTime 最后更新时间
     * @param pass 是否合规
     * @param platform 平台
     * @param updateNotes 更新描述
     * @param version 版本号
     */
(
    /**
     * 创建时间
     */
    var createTime: String?=null,
    /**
     * 删除标记
     */
    var deleteSign: Int = 0,
    /**
     * 下载地址
     */
    var downUrl: String?=null,
    /**
     * h5地址
     */
    var h5Addr: String?=null,
    /**
     * 是否强制升级
     */
    var hasForce: Int = 0,
    var id: String?=null,
    /**
     * 最后更新时间
     */
    var lastUpdateTime: String?=null,
    /**
     * 是否合规
     */
    var pass: Int = 0,
    var platform: String?=null,
    var upUrl: String?=null,
    /**
     * 更新描述
     */
    var updateNotes: String?=null,
    var version: String?=null,
    /**
     * 版本号
     */
    var versionCode: Int = 1
) : Entity()
