/*
 * Control-bar actions go to the implementer; seekTo passes an int time and onPlayStateChanged a
 * boolean.
 */
package view

/**
 * 播放控制条的操作回调
 */
interface TxControlListener {
    fun onPraiseClick()

    fun onCommentClick()

    fun onMoreClick()

    fun togglePlayState()

    fun onControlPlayComplete()

    fun onPlayStateChanged(play: Boolean)

    fun seekTo(time: Int)
}
