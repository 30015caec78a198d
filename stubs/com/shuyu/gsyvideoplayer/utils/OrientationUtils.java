// Stand-in for GSYVideoPlayer (not served by Maven Central): turns the activity to landscape for full screen and back.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Unlike GSYVideoPlayer's class, this stub watches no orientation sensor and ignores the player;
 * only resolveByClick and backToProtVideo rotate.
 */
public class OrientationUtils {

    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYVideoView videoPlayer) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void resolveByClick() {
        if (!enable) {
            return;
        }
        activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public int backToProtVideo() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        enable = false;
    }
}
