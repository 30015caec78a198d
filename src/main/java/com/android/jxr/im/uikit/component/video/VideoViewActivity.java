/*
 * Reads the cover path and the video Uri from the intent, shows the cover, and starts playback
 * once the VideoView is prepared. The activity closes when the video ends or when the layout is
 * tapped.
 */
package com.android.jxr.im.uikit.component.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.android.jxr.R;

import app.image.ImageLoader;

/**
 * 全屏播放视频消息：先显示封面，准备好后播放，点击关闭
 */
public class VideoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        String imagePath = getIntent().getStringExtra("camera_image_path");
        Uri videoUri = getIntent().getParcelableExtra("camera_video_path");
        ImageView cover = findViewById(R.id.video_cover);
        VideoView videoView = findViewById(R.id.video_play_view);
        // The cover is loaded only for a non-empty path; without a video Uri the screen just shows
        // the cover until it is tapped.
        if (imagePath != null && !imagePath.isEmpty()) {
            ImageLoader.INSTANCE.loadObject(cover, imagePath, 0);
        }
        if (videoUri != null) {
            videoView.setVideoURI(videoUri);
            videoView.setOnPreparedListener(mp -> {
                cover.setVisibility(View.GONE);
                videoView.start();
            });
            videoView.setOnCompletionListener(mp -> finish());
            // Returning true marks the error as handled, which suppresses VideoView's default
            // error dialog and its completion callback, so the cover stays on screen.
            videoView.setOnErrorListener((mp, what, extra) -> true);
        }
        findViewById(R.id.video_view_layout).setOnClickListener(v -> finish());
    }
}
