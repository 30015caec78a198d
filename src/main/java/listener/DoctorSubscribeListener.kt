/*
 * A single callback receives the unsubscribed flag plus a nullable doctor id and text.
 */
package listener

/**
 * 医生上下线消息里点击订阅 / 取消订阅
 */
interface DoctorSubscribeListener {
    fun onSubscribeClick(unsubscribed: Boolean, doctorId: String?, text: String?)
}
