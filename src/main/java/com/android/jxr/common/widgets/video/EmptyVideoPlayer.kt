/*
 * Video player on view_video_empty where a tap on the surface toggles playback and reports the
 * change to an optional OnVideoStateListener, while double-tap and drag gestures are turned off.
 */
package com.android.jxr.common.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.android.jxr.R
import app.image.Logger

class EmptyVideoPlayer : BaseVideoPlayer {
    private var videoStateListener: OnVideoStateListener? = null
    /**
     * A null fullFlag throws NullPointerException here.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun getLayoutId(): Int {
        return R.layout.view_video_empty;
    }

    /**
     * 设置播放状态监听器
     */
    fun setOnVideoStateListener(lis: OnVideoStateListener) {
        videoStateListener = lis
    }

    /**
     * The empty body means a double tap triggers no action of its own.
     */
    override fun touchDoubleUp(e: MotionEvent?) {}
    /** 禁用滑动调节进度、音量和亮度 */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun touchSurfaceUp() {
        // The base handling runs first. Then a paused player resumes and any other state value
        // pauses, and the listener, if set, is told the matching event.
        super.touchSurfaceUp();
        // 5: 暂停状态
        if(currentState==5){
            Logger.debugWithTag("EmptyVideoPlayer","touchSurfaceUp \u70b9\u51fb\u64ad\u653e");
            currentPlayer.onVideoResume();
            videoStateListener?.onVideoResume()
        }else{
            Logger.debugWithTag("EmptyVideoPlayer","touchSurfaceUp \u70b9\u51fb\u6682\u505c");
            currentPlayer.onVideoPause();
            videoStateListener?.onVideoPause()
        }
    }

    interface OnVideoStateListener {
        fun onVideoPause()
        fun onVideoResume()
    }
}
