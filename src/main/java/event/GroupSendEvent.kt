package event

/**
 * 群发消息已发出
 */
class GroupSendEvent : BaseEvent()
