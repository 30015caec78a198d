/*
 * Completes a video bulk send: when the upload it is registered for succeeds, it fills the
 * GroupSendBody held by its VideoSendCallback with thumbnail and video URLs, size and duration,
 * then sends it through GroupSendActivity's static accessors.
 */
package com.android.jxr.message.ui;

import android.widget.Toast;

import manager.MediaUploader;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

public class VideoThumbCallback implements MediaUploader.UploadCallback {
    public final VideoSendCallback outer;
    public final String imageUrl;

    public VideoThumbCallback(final VideoSendCallback outer, final String imageUrl) {
        this.outer = outer;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(@NotNull String videoUrl) {
        // The constructor's imageUrl becomes lastUrl and both thumbnail fields, while the URL
        // passed to this method becomes url.
        GroupSendActivity.setLastUrl(outer.activity, imageUrl);

        // soundDuration is reused to carry the video duration into setSecond.
        GroupSendActivity.setSoundDuration(outer.activity, outer.info.getTimMessage().getVideoElem().getDuration());
        outer.body.setThumbnailImgUrl(imageUrl);
        outer.body.setThumbUrl(imageUrl);
        outer.body.setThumbWidth(outer.info.getImgWidth());
        outer.body.setThumbHeight(outer.info.getImgHeight());
        outer.body.setSecond(GroupSendActivity.soundDurationOf(outer.activity));
        outer.body.setMsgType(GroupSendActivity.VIDEO_ELEM_TYPE);
        outer.body.setUrl(videoUrl);
        GroupSendActivity.sendGroupMessage(outer.activity, outer.body);
    }

    @Override
    public void onFailure(@NotNull String errorInfo) {
        // Failure only shows a toast; the body is not sent.
        ToastHelper.INSTANCE.makeToast(outer.activity, errorInfo, Toast.LENGTH_SHORT).show();
    }
}
