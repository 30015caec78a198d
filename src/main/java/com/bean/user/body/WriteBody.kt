/*
 * Collects a note's ids, text fields, images, topics and integer flags in one Entity subclass.
 */
package com.bean.user.body

import com.bean.Entity
import com.bean.user.TalkAboutBean.Topic
import com.bean.user.UploadImgBean

/**
 * Every String field defaults to null, while docType, great, imgList, onAllCity, privacy, status,
 * stick and topics have no default, so each constructor call must supply them.
 */
class WriteBody(

    var id: String? = null,
    var circleId:String? = null,
    var cityId:String? = null,
    var hospitalId :String? = null,
    var illnessCode:String? = null,

    var content: String? = null,
    var docType: Int,
    var great: Int,
    var imgList: List<UploadImgBean>,
    var mood: String? = null,
    var noteTime: String? = null,
    var diaryNotebookId: String? = null,
    var onAllCity: Int,
    var place: String? = null,
    var privacy: Int,
    var status: Int,
    var stick: Int,
    var title: String? = null,
    var topics: List<Topic> ,
    var weather: String? = null,
    var updateTime:String? = null,

    var moonName :String? = null,
    var circleName:String? = null,
    var circleIcon:String? = null,

    ) : Entity()
