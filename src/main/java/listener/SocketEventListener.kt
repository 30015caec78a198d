/*
 * A socket dispatcher that posts OnMsgEvent(0) on RxBus once connected. Each incoming text is
 * parsed into a SocketResponseBean and passed on together with its message field. Text that cannot
 * be parsed is logged and dropped.
 */
package listener

import app.image.JsonUtil
import app.image.Logger
import com.bean.SocketResponseBean
import com.event.OnMsgEvent
import event.RxBus
import socket.SocketDispatcher
import socket.SocketListener

/**
 * 消息 socket 的事件分发：连上后通知消息页挂上监听，收到的消息解析成 SocketResponseBean 再交给监听者
 */
class SocketEventListener : SocketDispatcher() {

    override fun onConnected(delivery: SocketListener) {
        super.onConnected(delivery)
        RxBus.instance.post(OnMsgEvent(0))
    }

    override fun onMessage(text: String, delivery: SocketListener) {
        // A parse error becomes null, so one bad message is logged instead of thrown out of the
        // socket callback.
        val bean = try {
            JsonUtil.fromJson(text, SocketResponseBean::class.java)
        } catch (e: Exception) {
            null
        }
        if (bean != null) {
            delivery.onEvent(bean.message, bean)
        } else {
            Logger.error("socket消息无法解析：$text")
        }
    }
}
