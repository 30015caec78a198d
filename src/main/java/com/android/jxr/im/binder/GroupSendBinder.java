/*
 * Binds one group-send history record to a list row, showing its time, a recipient summary and a
 * preview of the sent message. Which preview shows depends on the message type string: text,
 * image, sound or video. Clicks go to an image preview, an audio play/stop toggle, a video
 * download followed by playback, or GroupSendActivity. That activity opens with source 3 from the
 * send-again button and source 4 from the row itself. The label and recipient type are worked out
 * once in onBindItem and captured by both GroupSendActivity listeners.
 */
package com.android.jxr.im.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment;
import com.android.jxr.databinding.BinderItemGroupSendBinding;
import com.android.jxr.im.contact.GroupSendActivity;
import com.android.jxr.im.uikit.component.video.VideoViewActivity;
import com.bean.GroupSendBean;
import com.common.base.BaseItemViewBinder;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import app.image.DateUtils;
import app.image.ImageLoader;
import app.image.Logger;
import app.webview.VideoDownloader;

import app.image.ContextProvider;
import app.util.AppConstants;
import app.util.PathUtils;
import toast.ToastHelper;
import audio.AudioPlayer;
import emoji.EmojiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows are recycled, so each bind resets visibility and click listeners for the branch it takes.
 */
public class GroupSendBinder extends BaseItemViewBinder<GroupSendBean, BinderItemGroupSendBinding> {

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_item_group_send;
    }


    @Override
    public void onBindItem(int adapterPosition, final int layoutPosition, final GroupSendBean item, final BinderItemGroupSendBinding binding) {


        // The message time is narrowed to int before formatting.
        binding.tvDate.setText(DateUtils.formatTime(item.getMsgTime().intValue()));

        int type = 1;
        binding.tvSendText.setText(item.getToAccounts().length+"");
        final String msgType = item.getMsgType();
        String str = item.getLabels();
        String label=null;
        // A null label string means recipients were picked one by one, so type stays 1 and the
        // count is the number of accounts. Otherwise type becomes 2 and the count is the number of
        // tags, for example "A、B、C" splits into 3.
        if (str == null) {
            binding.tvSendText.setText(String.format(getString(R.string.user_count_binder), item.getToAccounts().length));
            binding.tvSendContent.setText(item.getFriendName());
            label= item.getFriendName();
        } else {
            binding.tvSendText.setText(String.format(getString(R.string.tag_count_binder), item.getLabels().split("、").length));
            binding.tvSendContent.setText(item.getLabels());
            label= item.getLabels();
            type = 2;
        }

        // A type that matches none of the four branches leaves the message views as the previous
        // bind left them.
        if(msgType.equals("TIMTextElem")){
            EmojiManager.setEmojiText(binding.tvMessage, item.getText(),false);
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.rlMessage.setVisibility(View.GONE);
            binding.rlImageMessage.setVisibility(View.GONE);
        }
        if(msgType.equals("TIMImageElem")){
            binding.tvMessage.setVisibility(View.GONE);
            binding.rlMessage.setVisibility(View.GONE);
            binding.rlImageMessage.setVisibility(View.VISIBLE);

            binding.videoPlayBtn.setVisibility(View.GONE);
            binding.videoDurationTv.setVisibility(View.GONE);

            ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.ivMessage,item.getUrl());
            // Setting this listener replaces whatever the recycled container had before.
            binding.rlImageMessage.setOnClickListener((v) -> showImagePreview(item, v));
        }

        if(msgType.equals("TIMSoundElem")){
            // A tap while anything is playing stops it. Otherwise the tap plays this item's URL,
            // or shows a toast when the URL is empty.
            binding.rlMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stop();
                    } else {
                        if (TextUtils.isEmpty(item.getUrl())) {
                            ToastHelper.INSTANCE.show(ContextProvider.getContext().getString(R.string.voice_play_tip));
                        } else {
                            AudioPlayer.getInstance().play(item.getUrl(), new AudioPlayer.AudioPlayCallback() {
                                @Override
                                public void onCompletion(Boolean isCompleted) {
                                    // The icon reset is posted to the view's thread so it runs on
                                    // the UI thread whatever thread the completion callback
                                    // arrives on.
                                    binding.audioPlayIv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.audioPlayIv.setImageResource(R.mipmap.audio_icon);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            });
            // Seconds are shown with a trailing double-quote mark, for example 5 becomes 5".
            binding.audioTimeTv.setText(item.getSecond() + "\"");
            binding.tvMessage.setVisibility(View.GONE);
            binding.rlMessage.setVisibility(View.VISIBLE);
            binding.rlImageMessage.setVisibility(View.GONE);

            binding.videoPlayBtn.setVisibility(View.GONE);
            binding.videoDurationTv.setVisibility(View.GONE);
        }
        if(msgType.equals("TIMVideoFileElem")){

            // The thumbnail is read from msgBody[0].MsgContent.ThumbUrl. A missing key, an empty
            // list or a wrong type throws, and the catch just logs it, leaving no thumbnail
            // loaded.
            try {
                // Thumbnail URL lives in the first element of the message body
                Map<String, Object> msgContent = (Map<String, Object>) ((List<Map<String, Object>>) item.getMessageBody().get("msgBody")).get(0).get("MsgContent");
                String thumb_url = (String) msgContent.get("ThumbUrl");
                ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.ivMessage,thumb_url);
            }catch (Exception e){
                Logger.INSTANCE.printStackTrace(e);
            }
            binding.tvMessage.setVisibility(View.GONE);
            binding.rlMessage.setVisibility(View.GONE);
            binding.rlImageMessage.setVisibility(View.VISIBLE);

            binding.videoPlayBtn.setVisibility(View.VISIBLE);
            binding.videoDurationTv.setVisibility(View.VISIBLE);
            binding.videoDurationTv.setText(item.getSecond()+"");
            binding.videoPlayBtn.setOnClickListener((v) -> downloadVideo(item,v));
            // Video rows clear the image container's listener, so a preview handler left from an
            // earlier image bind cannot fire and only the play button reacts.
            binding.rlImageMessage.setOnClickListener(null);
            binding.rlImageMessage.setClickable(false);
        }
        // Lambdas need effectively final copies of label and type, which were reassigned above.
        String finalLabel = label;
        int t = type;
        binding.tvSendAgain.setOnClickListener((v) -> openGroupSend(item, finalLabel, t,v));
        binding.getRoot().setOnClickListener((v) -> openGroupSendDetail(item, finalLabel,t ,v));
    }

    /**
     * Opens the image pager with a one-item list holding the item's URL under the key "arrayList".
     */
    private void showImagePreview(GroupSendBean item, View view) {
        Bundle bundle = new Bundle();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(item.getUrl());
        bundle.putStringArrayList("arrayList", arrayList);
        ImageLoopFragment.Companion.start(context, bundle);
    }

    private void downloadVideo(GroupSendBean item, View view) {
        // The local file is named by the record id, for example id "abc" gives VIDEO_PATH + "abc".
        String path = PathUtils.VIDEO_PATH + item.get_id();
        VideoDownloader.INSTANCE.download(item.getUrl(), path, 1, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

            }

            @Override
            public void onSuccess() {
                // Playback starts only after the download succeeds, with an empty image path.
                startVideoView("", path);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    /**
     * Sends again to the same recipients: source 3 carries only the recipients, label and
     * recipient type.
     */
    private void openGroupSend(GroupSendBean item, String label, int type,View view) {
        Intent intent = new Intent(context,GroupSendActivity.class);
        intent.putExtra("source",3);
        intent.putExtra("targetUserIds",item.getToAccounts());
        intent.putExtra("label",label);
        intent.putExtra("type",type);
        context.startActivity(intent);

    }

    /**
     * Source 4 opens the record's detail, adding the message content to what openGroupSend passes.
     */
    private void openGroupSendDetail(GroupSendBean item, String label, int type,View view) {
        Intent intent = new Intent(context, GroupSendActivity.class);
        intent.putExtra("source",4);
        intent.putExtra("targetUserIds", item.getToAccounts());
        intent.putExtra("label", label);
        intent.putExtra("type", type);
        intent.putExtra("url", item.getUrl());
        intent.putExtra("text", item.getText());
        intent.putExtra("id", item.get_id());
        // If the thumbnail lookup fails, imageUrl stays an empty string rather than null.
        String imageUrl="";
        try {
             imageUrl = (String) ((Map<String, Object>) ((List<Map<String, Object>>) item.getMessageBody().get("msgBody")).get(0).get("MsgContent")).get("ThumbUrl");
        }catch (Exception e){
            Logger.INSTANCE.printStackTrace(e);
        }

        intent.putExtra("imageUrl", imageUrl);
        // The duration is passed as a string, not a number.
        intent.putExtra("soundSec", item.getSecond().toString());
        intent.putExtra("messageType", item.getMsgType());
        context.startActivity(intent);
    }

    private void startVideoView(String s, String newName) {
        // The context comes from ContextProvider, not the binder's context. FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work when that context is not an Activity.
        Context context = ContextProvider.getContext();
        Intent recordVideoIntent = new Intent(context, VideoViewActivity.class);
        recordVideoIntent.putExtra("camera_image_path", s);
        recordVideoIntent.putExtra("camera_video_path", PathUtils.toUri(newName));
        recordVideoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(recordVideoIntent);
    }
}
