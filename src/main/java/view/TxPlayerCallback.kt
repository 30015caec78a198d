/*
 * The player pushes int event codes and float current and total progress here.
 */
package view

/**
 * 播放器事件、进度交给控制条
 */
interface TxPlayerCallback {
    fun handlePlayEvent(event: Int)

    fun updateProgress(current: Float, total: Float)
}
