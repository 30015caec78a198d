/*
 * Topic search results; records defaults to an empty list rather than null.
 */
package com.bean.user

import com.bean.Entity

/**
 * 话题搜索结果(分页)
 */
class TalkAboutBean(var records: List<Topic> = ArrayList()) : Entity() {

    /**
     * One topic; TalkAboutAdapter shows topicName with a "#" prefix and relevantCount beside it.
     */
    class Topic(
        var id: String? = null,
        var name: String? = null,
        var topicName: String? = null,
        // 相关数, 无记录时为 "创建新话题"
        var relevantCount: String? = null
    ) : Entity()
}
