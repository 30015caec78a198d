/*
 * Wraps the GSY standard player so it remembers the last non-zero total time from progress
 * updates. That stored total and the seek bar's progress give the current play time in seconds.
 */
package com.android.jxr.common.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.Serializable

open class BaseVideoPlayer : StandardGSYVideoPlayer, Serializable {

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 当前播放时间（秒）
     */
    fun getCurTime() = getProgressBar()?.progress?.let { it / 100f }?.let { (it * (getTotalTime() / 1000)).toInt() }

    fun getProgressBar(): SeekBar? {
        return mProgressBar
    }

    /**
     * getCurTime treats seek bar progress as a percent of this millisecond total, truncated to
     * whole seconds first. For example, progress 50 with a total of 90500 gives 0.5 * 90 = 45.
     */
    fun getTotalTime(): Int = mTotalTime

    /**
     * Stays 0 until a progress update reports a non-zero total.
     */
    private var mTotalTime: Int = 0

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        // An update carrying 0 is ignored, so the last known duration survives it.
        if (totalTime != 0) {
            mTotalTime = totalTime
        }
    }

}
