// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp; not served by Maven Central, a native decoder and
// renderer): a plain player that keeps the play state (play, pause, resume, seek, stop) and reports the start of
// playback (PLAY_EVT_PLAY_BEGIN, 2004) to its listener; it decodes and draws no video, so its clock stays where it is set.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private boolean loop;
    private boolean playing;
    private float currentPlaybackTime;
    private String source;

    public TXVodPlayer(Context context) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setBitrateIndex(int index) {
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        source = playUrl;
        return begin();
    }

    public int startPlay(TXPlayerAuthBuilder authBuilder) {
        if (authBuilder == null || authBuilder.fileId == null) {
            return -1;
        }
        source = authBuilder.appId + "/" + authBuilder.fileId;
        return begin();
    }

    private int begin() {
        playing = true;
        currentPlaybackTime = 0;
        handler.post(() -> {
            if (playing && listener != null) {
                listener.onPlayEvent(this, PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        currentPlaybackTime = 0;
        source = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (source != null) {
            playing = true;
        }
    }

    public void seek(int time) {
        currentPlaybackTime = Math.max(0, time);
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return currentPlaybackTime;
    }

    /** The length of the video, which this player does not decode: 0. */
    public float getDuration() {
        return 0;
    }
}
