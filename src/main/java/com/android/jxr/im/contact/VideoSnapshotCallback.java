/*
 * Handles the result of uploading a group-send video's cover image. On success it starts the
 * upload of the video file itself, passing itself and the cover's URL to a GroupSendCallback. On
 * failure it logs the error under GroupSendActivity.TAG2 and shows it as a short toast.
 */
package com.android.jxr.im.contact;

import android.widget.Toast;

import app.image.Logger;
import app.result.IMessage;
import com.bean.body.GroupSendBody;
import manager.MediaUploader;
import toast.ToastHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 群发视频第一步：封面上传完成后上传视频本身
 */
public class VideoSnapshotCallback implements MediaUploader.UploadCallback {

    public final GroupSendActivity activity;
    public final IMessage message;
    public final GroupSendBody body;

    public VideoSnapshotCallback(GroupSendActivity activity, IMessage message, GroupSendBody body) {
        this.activity = activity;
        this.message = message;
        this.body = body;
    }

    @Override
    public void onSuccess(@NotNull String imageUrl) {
        // The video path comes from the video element of the IM message, so the message must hold
        // a video; the next step runs in GroupSendCallback once this upload finishes.
        MediaUploader.Companion.getInstance().upload(message.getTimMessage().getVideoElem().getVideoPath(), new GroupSendCallback(this, imageUrl));
    }

    @Override
    public void onFailure(@NotNull String errorMsg) {
        Logger.INSTANCE.errorWithTag(GroupSendActivity.TAG2, errorMsg);
        ToastHelper.INSTANCE.show(activity, errorMsg, Toast.LENGTH_SHORT);
    }
}
