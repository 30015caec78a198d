package events

import com.bean.body.ReasonsReq
import event.BaseEvent

/**
 * 举报页关闭：submitted 为 true 时 req 为要提交的举报
 */
class InformEvent(val req: ReasonsReq?, val submitted: Boolean) : BaseEvent()
