/*
 * Handles the last upload when a video is sent. On success with the video url, it fills the
 * parent's body with the thumbnail url it was built with, the size and duration read from the
 * message, the video type and the url, then sends it through `GroupSendActivity.sendBody`. On
 * failure it shows the error as a toast.
 */
package com.android.jxr.im.contact;

import android.widget.Toast;

import manager.MediaUploader;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

public class GroupSendCallback implements MediaUploader.UploadCallback {

    public final VideoSnapshotCallback parent;
    public final String imageUrl;

    public GroupSendCallback(final VideoSnapshotCallback parent, final String imageUrl) {

        this.parent = parent;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(@NotNull String url) {

        GroupSendActivity.setLastContent(this.parent.activity, imageUrl);

        // The duration goes through the activity's field first, so `lastContent` and the sound
        // duration there also reflect this video.
        GroupSendActivity.setSoundDuration(this.parent.activity, this.parent.message.getTimMessage().getVideoElem().getDuration());
        this.parent.body.setThumbnailImgUrl(imageUrl);
        this.parent.body.setThumbUrl(imageUrl);
        this.parent.body.setThumbWidth(String.valueOf(this.parent.message.getImgWidth()));
        this.parent.body.setThumbHeight(String.valueOf(this.parent.message.getImgHeight()));
        this.parent.body.setSecond(GroupSendActivity.getSoundDuration(this.parent.activity));
        this.parent.body.setMsgType(GroupSendActivity.VIDEO_ELEM_TYPE);
        this.parent.body.setUrl(url);

        GroupSendActivity.sendBody(this.parent.activity, this.parent.body);
    }

    @Override
    public void onFailure(@NotNull String errorMsg) {
        ToastHelper.INSTANCE.show(this.parent.activity, errorMsg, Toast.LENGTH_SHORT);
    }
}
