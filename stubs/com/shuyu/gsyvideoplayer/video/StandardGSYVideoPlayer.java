// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served by Maven Central, and its decoders are native):
// the standard player view: a thumb cover while idle (tapping it plays when thumb-play is on), a double tap pauses or
// resumes, touches reach the touchSurface* hooks, and full screen follows the orientation. It draws no video.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The thumb cover shows only in the normal state, and orientation changes set or clear the
 * full-screen flag and call the callbacks; unlike the library, no separate full-screen player is
 * ever made.
 */
public class StandardGSYVideoPlayer extends GSYVideoView {

    protected SeekBar mProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;
    private boolean mThumbPlay;
    private GestureDetector gestureDetector;
    private float downX;
    private float downY;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The first SeekBar found depth-first is used, where the library looks its progress bar up
        // by id.
        mProgressBar = findSeekBar(this);
        mThumbImageViewLayout = new RelativeLayout(context);
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartThumb(mUrl);
                }
                startPlayLogic();
            }
        });
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
    }

    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        }
    }

    /**
     * Always this player, where the library returns its full-screen copy while one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Only sets the flag and calls onEnterFullscreen; the context and both bar flags are ignored,
     * where the library builds a new full-screen player in the window and returns it.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl);
        }
        return this;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !mIfCurrentIsFullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && mIfCurrentIsFullscreen) {
            mIfCurrentIsFullscreen = false;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mUrl);
            }
        }
    }

    /** Progress bar and time texts of the controls. */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        // Only the bars are set; both times and forceChange are ignored, unlike the library, which
        // also updates its time texts.
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    // Settings of the real player's gesture, rotation and control UI, which this plain player does not have.
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setNeedAutoAdaptation(boolean needAutoAdaptation) {
    }

    public void setDismissControlTime(int dismissControlTime) {
    }

    public void setSeekRatio(float seekRatio) {
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
    }

    public void setShrinkImageRes(int shrinkImageRes) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchSurfaceMoveFullLogic(Math.abs(event.getX() - downX), Math.abs(event.getY() - downY));
                break;
            case MotionEvent.ACTION_UP:
                touchSurfaceUp();
                break;
            default:
                break;
        }
        return true;
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl);
            }
        }
    }

    /** A drag over the surface (seek, volume or brightness in the real player, which this one does not have). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    /** The finger left the surface (the real player toggles its controls here). */
    protected void touchSurfaceUp() {
    }
}
