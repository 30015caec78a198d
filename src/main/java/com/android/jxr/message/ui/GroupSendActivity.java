/*
 * Runs a bulk-send screen: it works out the recipients, lets the shared InputLayout compose one
 * text, image, voice or video message, uploads any media and posts a single GroupSendBody to the
 * server. onCreate inflates the layout, binds views and input callbacks, then calls
 * loadSendTargets. That method reads the source extra and fills selectedUserIds and selectedLabels
 * from the user store, from the tag store plus a server lookup, or from intent extras. When
 * InputLayout or onActivityResult passes a MessageInfo to sendMessage, it turns selectedUserIds
 * into the recipient array and uploads media where needed. It then calls sendGroupMessage2, which
 * closes the screen on success. Source 4 instead hides the input and shows a read-only preview of
 * an earlier message.
 */
package com.android.jxr.message.ui;

import selection.TagSelectionStore;
import selection.UserSelectionStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment;
import com.android.jxr.im.BaseActivity;
import com.android.jxr.im.uikit.component.TitleBarLayout;
import com.android.jxr.im.uikit.component.face.FaceManager;
import com.android.jxr.im.uikit.component.video.VideoViewActivity;
import com.android.jxr.im.uikit.modules.chat.base.ChatInfo;
import com.android.jxr.im.uikit.modules.chat.layout.input.InputLayout;
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageLayout;
import com.android.jxr.message.window.HintWindow;
import com.android.jxr.user.event.TagManageEvent;
import com.bean.DoctorUserBean;
import com.bean.Entity;
import com.bean.MessageInfo;
import com.bean.TagBean;
import com.bean.body.GroupSendBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import event.EventPoster;

import manager.MediaUploader;
import manager.PlayerManager;

import scheduler.RxTransformer;

import util.ImageLoader;
import util.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import chat.ChatLayout;

import toast.ToastHelper;

import message.MessageFactory;

import app.AppContext;

import file.PathConfig;
import file.UriUtil;

import analytics.Analytics;

import download.FileDownloader;

import audio.AudioPlayer;

import z6.f;

// 整个群发流程，涉及从选择用户，到计算选中的标签发送消息。也是消息编辑控制器
public class GroupSendActivity extends BaseActivity implements ChatLayout, InputLayout.MessageHandler {
    public static final String TAG = "GroupSendActivity";
    public static final String TEXT_ELEM_TYPE = "TIMTextElem";
    public static final String IMAGE_ELEM_TYPE = "TIMImageElem";
    public static final String SOUND_ELEM_TYPE = "TIMSoundElem";
    public static final String VIDEO_ELEM_TYPE = "TIMVideoFileElem";
    /**
     * Recipient array, rebuilt from selectedUserIds on every sendMessage call.
     */
    private String[] toUserIds;
    /**
     * Recipient user ids: the user store's key set for source 1, the tag lookup result for source
     * 2, or the targetUserIds extra for sources 3 and 4. When it is empty, sendMessage refuses to
     * send.
     */
    private Set<String> selectedUserIds = new HashSet<>();
    /**
     * Chosen names joined with 、, so users A and B give "A、B"; sendMessage attaches it as labels
     * only for source 2.
     */
    private String selectedLabels = "";

    /**
     * Seconds of the last voice message; VideoThumbCallback also uses it to carry the video
     * duration into the body.
     */
    private int soundDuration;
    /**
     * Set to the text or the uploaded image URL of the last message passed to sendMessage;
     * VideoThumbCallback sets it for videos.
     */
    private String lastUrl;
    /**
     * -1 until sendMessage runs, then 1 for text, 2 for image, 3 for voice and 4 for video.
     */
    private int messageKind = -1;
    /**
     * Launch source from the source extra; it decides how loadSendTargets fills the recipients and
     * whether labels are sent.
     */
    private int sourceType = 0;
    private InputLayout inputLayout;

    private TextView messageText;
    private ImageView messageImage;
    private RelativeLayout audioMessageLayout;
    private TextView audioTimeText;
    private ImageView audioPlayImage;

    private View recordingView;
    private ImageView recordingIcon;
    /**
     * Set when recording starts and reused by the stop and result handlers, which rely on status 1
     * having arrived first.
     */
    private AnimationDrawable recordingAnimation;
    private TextView recordingTips;
    private ImageView cancelButton;

    private TextView countText;
    private TextView namesText;

    private RelativeLayout imageMessageLayout;
    private ImageView videoPlayButton;
    private TextView videoDurationText;

    private String groupTitle;

    // 供其他类中的回调访问本类成员
    public static InputLayout inputLayoutOf(GroupSendActivity activity) {
        return activity.inputLayout;
    }

    public static ImageView recordingIconOf(GroupSendActivity activity) {
        return activity.recordingIcon;
    }

    public static ImageView audioPlayImageOf(GroupSendActivity activity) {
        return activity.audioPlayImage;
    }

    public static RelativeLayout audioMessageLayoutOf(GroupSendActivity activity) {
        return activity.audioMessageLayout;
    }

    public static void launchVideoView(GroupSendActivity activity, String imagePath, String videoPath) {
        activity.launchVideoViewActivity(imagePath, videoPath);
    }

    public static TextView recordingTipsOf(GroupSendActivity activity) {
        return activity.recordingTips;
    }

    public static View recordingViewOf(GroupSendActivity activity) {
        return activity.recordingView;
    }

    public static AnimationDrawable recordingAnimationOf(GroupSendActivity activity) {
        return activity.recordingAnimation;
    }

    public static AnimationDrawable setRecordingAnimation(GroupSendActivity activity, AnimationDrawable animation) {
        activity.recordingAnimation = animation;
        return animation;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it change what sendMessage
     * sends.
     */
    public static Set selectedUserIdsOf(GroupSendActivity activity) {
        return activity.selectedUserIds;
    }

    public static int sourceTypeOf(GroupSendActivity activity) {
        return activity.sourceType;
    }

    public static String setLastUrl(GroupSendActivity activity, String url) {
        activity.lastUrl = url;
        return url;
    }

    public static void sendGroupMessage(GroupSendActivity activity, GroupSendBody body) {
        activity.sendGroupMessage2(body);
    }

    public static int soundDurationOf(GroupSendActivity activity) {
        return activity.soundDuration;
    }

    public static int setSoundDuration(GroupSendActivity activity, int duration) {
        activity.soundDuration = duration;
        return duration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.v1(this)
                .Z0(true)
                .T();
        // The layout must be inflated before bindViews looks up views, and bindViews must run
        // before the next two calls, which use inputLayout, namesText and countText.
        setContentView(R.layout.act_group_send);
        bindViews();
        bindInputListeners();
        loadSendTargets();
    }

    private void bindViews() {
        Analytics.track(1, getApplicationContext(), new JSONObject());
        inputLayout = findViewById(R.id.chat_input_layout);
        messageText = findViewById(R.id.tv_message);
        messageImage = findViewById(R.id.iv_message);
        audioMessageLayout = findViewById(R.id.audio_message);
        audioTimeText = findViewById(R.id.audio_time_tv);
        audioPlayImage = findViewById(R.id.audio_play_iv);
        recordingView = findViewById(R.id.voice_recording_view);
        recordingIcon = findViewById(R.id.recording_icon);
        recordingTips = findViewById(R.id.recording_tips);
        cancelButton = findViewById(R.id.iv_cancel);
        countText = findViewById(R.id.tv_count);
        namesText = findViewById(R.id.tv_names);
        imageMessageLayout = findViewById(R.id.rl_image_message);
        videoPlayButton = findViewById(R.id.video_play_btn);
        videoDurationText = findViewById(R.id.video_duration_tv);
    }

    private void loadSendTargets() {
        // 获取数据绑定
        sourceType = getIntent().getIntExtra("source", 0);
        inputLayout.setSource(sourceType);
        if (sourceType == 1) {
            HashMap<String, DoctorUserBean> selectedUsers = UserSelectionStore.Companion.getInstance().getSelectedUsers();
            // The map's key set is used directly as the recipient set.
            selectedUserIds = selectedUsers.keySet();
            // Each nickname gets a trailing 、, and the last character is trimmed only when the map
            // is not empty, so "A、B、" becomes "A、B".
            for (String key : selectedUserIds) {
                selectedLabels += selectedUsers.get(key).getNickName() + "、";
            }
            if (selectedUsers.size() != 0) {
                selectedLabels = selectedLabels.substring(0, selectedLabels.length() - 1);
            }
            namesText.setText(selectedLabels);
            countText.setText(String.format(getResources().getString(R.string.user_count_string), selectedUsers.size()));
        } else if (sourceType == 2) {
            // Tag source: tag names and count are shown at once, then the tags are resolved to
            // users over the network, and selectedUserIds stays empty until that call succeeds.
            HashMap<String, TagBean> selectedTags = TagSelectionStore.Companion.getInstance().getSelectedTags();
            String tagIds = "";
            for (String key : selectedTags.keySet()) {
                tagIds += key + ",";
                selectedLabels += selectedTags.get(key).getName() + "、";
            }
            if (selectedTags.size() != 0) {
                // Drops the trailing comma, so "t1,t2," becomes "t1,t2" for the query.
                tagIds = tagIds.substring(0, tagIds.length() - 1);
                selectedLabels = selectedLabels.substring(0, selectedLabels.length() - 1);
            }
            namesText.setText(selectedLabels);
            countText.setText(String.format(getResources().getString(R.string.tag_count_string), selectedTags.size()));
            loadFriendsByTags(tagIds);
        } else if (sourceType == 3 || sourceType == 4) {
            String[] targetUserIds = getIntent().getStringArrayExtra("targetUserIds");
            String label = getIntent().getStringExtra("label");
            // type 是 1 显示用户数
            int type = getIntent().getIntExtra("type", 0);
            // Recipients come straight from the targetUserIds extra.
            selectedUserIds = new HashSet<String>(Arrays.asList(targetUserIds));

            if (type == 1) {
                countText.setText(String.format(getResources().getString(R.string.user_count_string), selectedUserIds.size()));
            } else {
                // Otherwise the count is the number of 、-separated names in label, so "x、y、z"
                // gives 3.
                countText.setText(String.format(getResources().getString(R.string.tag_count_string), label.split("、").length));
            }

            namesText.setText(label);
            // 消息预览逻辑: 先渲染数据, 将输入组件隐藏, 显示消息预览区域
            if (sourceType == 4) {
                // Source 4 is read-only: the input is hidden and only a preview built from the
                // message extras is shown.
                inputLayout.setVisibility(View.GONE);
                showMessagePreview();
            }
        }
    }

    private void bindInputListeners() {
        // Registers this activity as the receiver of composed messages and as the ChatLayout the
        // input asks for chat info.
        inputLayout.setMessageHandler(this);
        inputLayout.setChatLayout(this);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableCustomAction(true);
        getInputLayout().setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onInputAreaClick() {
                // Posts an empty task, so a tap on the input area has no visible effect here.
                inputLayout.post(() -> {

                });
            }

            // 显示录音状态提示
            @Override
            public void onRecordStatusChanged(int status) {
                // Status 1 shows the overlay and 2 hides it after 500 ms. Status 3 switches to the
                // cancel hint. Status 4 shows a too-short message and 5 a failure message, each
                // hidden after 1000 ms. Other values are ignored.
                if (status == 1) {
                    postStartRecording();
                } else if (status == 2) {
                    postStopRecording();
                } else if (status == 3) {
                    postCancelHint();
                } else if (status == 4 || status == 5) {
                    postRecordResult(status);
                }
            }

            private void startRecording() {
                // Stops any playing audio before the recording overlay appears.
                AudioPlayer.getInstance().stopPlay();
                recordingView.setVisibility(View.VISIBLE);
                recordingIcon.setImageResource(R.drawable.voice_record_animation);
                // The drawable set just above is an animation list, so the cast holds; the
                // reference is kept for the stop and result handlers.
                recordingAnimation = (AnimationDrawable) recordingIcon.getDrawable();
                recordingAnimation.start();
                recordingTips.setTextColor(Color.WHITE);
                recordingTips.setText(AppContext.getContext().getString(R.string.down_cancle_send));
            }

            private void hideRecordingView() {
                recordingView.setVisibility(View.GONE);
            }

            private void stopRecording() {
                recordingAnimation.stop();
                recordingView.setVisibility(View.GONE);
            }

            private void showCancelHint() {
                recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel);
                recordingTips.setText(AppContext.getContext().getString(R.string.up_cancle_send));
            }

            private void showRecordResult(int status) {
                recordingAnimation.stop();
                recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                recordingTips.setTextColor(Color.WHITE);
                if (status == 4) {
                    recordingTips.setText(AppContext.getContext().getString(R.string.say_time_short));
                } else {
                    recordingTips.setText(AppContext.getContext().getString(R.string.record_fail));
                }
            }

            private void postStartRecording() {
                // Every overlay change is posted to the input view, so it runs on the main thread
                // in the order the statuses arrived.
                inputLayout.post(() -> startRecording());
            }

            private void postStopRecording() {
                inputLayout.postDelayed(() -> stopRecording(), 500);
            }

            private void postCancelHint() {
                inputLayout.post(() -> showCancelHint());
            }

            private void postRecordResult(final int status) {
                inputLayout.post(() -> showRecordResult(status));
                inputLayout.postDelayed(() -> hideRecordingView(), 1000);
            }
        });
        cancelButton.setOnClickListener(view -> onCancelClick(view));
    }

    private void onCancelClick(View view) {
        // The keyboard is hidden before finishing, as it also is on any key press.
        ViewUtil.INSTANCE.hideKeyboard(this);
        finish();
    }

    private void showMessagePreview() {
        // messageType must match one of the four element type constants; any other value leaves
        // every preview view hidden.
        String messageType = getIntent().getStringExtra("messageType");
        if (messageType.equals(TEXT_ELEM_TYPE)) {
            String text = getIntent().getStringExtra("text");
            FaceManager.handlerEmojiText(messageText, text, false);
            messageText.setVisibility(View.VISIBLE);
        } else if (messageType.equals(IMAGE_ELEM_TYPE)) {
            String url = getIntent().getStringExtra("url");
            String id = getIntent().getStringExtra("id");
            // 异步加载图片, 点击可查看大图
            ImageLoader.INSTANCE.loadImage(messageImage, url);
            imageMessageLayout.setOnClickListener(view -> downloadAndViewImage(id, url, view));
            imageMessageLayout.setVisibility(View.VISIBLE);
        } else if (messageType.equals(SOUND_ELEM_TYPE)) {
            String url = getIntent().getStringExtra("url");
            String soundSec = getIntent().getStringExtra("soundSec");
            audioMessageLayout.setOnClickListener(view -> playAudio(url, view));
            audioMessageLayout.setVisibility(View.VISIBLE);
            // Seconds are shown with a trailing double quote, so "12" shows as 12".
            audioTimeText.setText(soundSec + "\"");
        } else if (messageType.equals(VIDEO_ELEM_TYPE)) {
            String id = getIntent().getStringExtra("id");
            String url = getIntent().getStringExtra("url");
            String imageUrl = getIntent().getStringExtra("imageUrl");
            String soundSec = getIntent().getStringExtra("soundSec");

            // 加载视频封面, 点击下载并播放视频
            ImageLoader.INSTANCE.loadImage(messageImage, imageUrl);
            videoPlayButton.setOnClickListener(view -> downloadAndPlayVideo(id, url, view));
            imageMessageLayout.setVisibility(View.VISIBLE);
            videoDurationText.setVisibility(View.VISIBLE);
            videoDurationText.setText(soundSec + "");
            videoPlayButton.setVisibility(View.VISIBLE);
        }
    }

    private void downloadAndViewImage(String id, String url, View view) {
        // The image is cached under IMAGE_PATH plus the message id, and the viewer opens only
        // after the download succeeds. Progress and errors are ignored, so a failed download makes
        // the tap do nothing.
        final String localPath = PathConfig.IMAGE_PATH + id;
        FileDownloader.INSTANCE.download(url, localPath, 0, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                ArrayList<String> photoList = new ArrayList<>();

                photoList.add(localPath);
                // The viewer receives a one-element path list with the local flag set to true.
                bundle.putStringArrayList("arrayList", photoList);
                bundle.putBoolean("local", true);
                ImageLoopFragment.Companion.start(GroupSendActivity.this, bundle);
            }
        });
    }

    private void playAudio(final String url, View view) {
        // A tap while anything is playing stops it instead of starting this clip.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
            return;
        }

        // A null or empty URL only shows the voice_play_tip toast.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.INSTANCE.showToast(AppContext.getContext().getString(R.string.voice_play_tip));
            return;
        }

        AudioPlayer.getInstance().startPlay(url, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                // The icon reset is posted to the view so it runs on the main thread.
                audioPlayImage.post(new Runnable() {
                    @Override
                    public void run() {
                        audioPlayImage.setImageResource(R.mipmap.audio_icon);
                    }
                });
            }
        });
    }

    private void downloadAndPlayVideo(final String id, String url, View view) {
        // Same pattern as images: the file is cached under VIDEO_PATH plus the id and played only
        // after a successful download, with an empty cover path.
        final String localPath = PathConfig.VIDEO_PATH + id;
        FileDownloader.INSTANCE.download(url, localPath, 1, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                launchVideoViewActivity("", localPath);
            }
        });
    }

    /**
     * Sets only the source extra, so it fits sources 1 and 2; sources 3 and 4 read further extras
     * (targetUserIds, label, type and the message fields) that this launcher does not add.
     */
    public static void start2(Context context, int source) {
        Intent intent = new Intent(context, GroupSendActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void launchVideoViewActivity(String imagePath, String videoPath) {
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK on
        // Android.
        Intent intent = new Intent(AppContext.getContext(), VideoViewActivity.class);
        intent.putExtra("camera_image_path", imagePath);
        intent.putExtra("camera_video_path", UriUtil.toUri(videoPath));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @SuppressLint("AutoDispose")
    private void loadFriendsByTags(String tagIds) {
        // The result arrives asynchronously; a sendMessage call made before it returns sees an
        // empty set and refuses to send.
        ApiClient.Companion.getInstance()
                .getCommService()
                .searchFriendByTags(tagIds)
                .compose(new RxTransformer().applySchedulers())
                .subscribe(new Destiny(new BaseCallBack<List<DoctorUserBean>>() {
                    @Override
                    public void success(List<DoctorUserBean> doctors) {
                        // Replaces the recipients with the ids returned for the tags; an id
                        // returned for several tags is kept once by the set.
                        selectedUserIds.clear();
                        for (DoctorUserBean d : doctors) {
                            selectedUserIds.add(d.getId());
                        }
                        // An empty result for the tag source shows a modal hint, because nobody
                        // could receive the message.
                        if (sourceType == 2 && selectedUserIds.size() <= 0) {
                            HintWindow.Companion.show(GroupSendActivity.this, "选择的标签没有用户无法群发消息",
                                    GroupSendActivity.this.getString(R.string.confirm), false, null);
                        }
                    }

                    @Override
                    public void failed(@NotNull String ex) {
                        // Failure is only logged, and the recipients keep their previous contents.
                        Logger.INSTANCE.print(ex);
                    }
                }));
    }

    /**
     * 发送消息给群成员
     *
     * @param body 请求体
     */
    @SuppressLint("AutoDispose")
    private void sendGroupMessage2(GroupSendBody body) {
        ApiClient.Companion.getInstance()
                .getCommService()
                .sendGroupMessage(body)
                .compose(new RxTransformer().applySchedulers())
                .subscribe(new Destiny(new BaseCallBack<Entity>() {
                    @Override
                    public void success(Entity entity) {
                        // On success the keyboard is hidden, a TagManageEvent is posted and the
                        // screen closes; on failure the server message is shown in a toast and the
                        // screen stays open.
                        ViewUtil.INSTANCE.hideKeyboard(GroupSendActivity.this);
                        // 发送成功后发出 TagManageEvent
                        EventPoster.Companion.getInstance().post(new TagManageEvent());
                        GroupSendActivity.this.finish();
                    }

                    @Override
                    public void failed(@NotNull String ex) {
                        Logger.INSTANCE.print(ex);
                        ToastHelper.INSTANCE.makeToast(GroupSendActivity.this, ex, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public TitleBarLayout getTitleBar() {
        // Of the ChatLayout members, only getChatInfo and getInputLayout return real objects; the
        // rest return null or do nothing.
        return null;
    }

    @Override
    public MessageLayout getMessageLayout() {
        return null;
    }

    @Override
    public ChatInfo getChatInfo() {
        // A new ChatInfo of type 1 is built on every call, with no other fields set.
        ChatInfo info = new ChatInfo();
        info.setType(1);
        return info;
    }

    @Override
    public InputLayout getInputLayout() {
        return inputLayout;
    }

    @Override
    public TextView getAtInfoLayout() {
        return null;
    }

    @Override
    public void setParentLayout(Object parent) {

    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {

    }

    @Override
    public void sendChatMessage(MessageInfo msg, boolean retry) {

    }

    @Override
    public void loadMessages() {

    }

    @Override
    public void exitChat() {

    }

    // 选择图片回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.print("onActivityResult");
        // Only these three request codes are handled; any other result reaches only the super call
        // and the log line.
        if (requestCode == 1011
                || requestCode == 1012
                || requestCode == 5) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                // Only the first selected item is sent, even if several were picked.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images != null && !images.isEmpty() && images.size() > 0) {
                    Uri uri = UriUtil.toUri(images.get(0));
                    if (uri == null) {
                        Logger.INSTANCE.error(TAG, "onActivityResult uri is empty");
                        return;
                    }
                    MessageInfo info;
                    // The MIME type is looked up from the file extension; a null type, or one
                    // without "video", falls back to an image message.
                    String fileTypeName = MimeTypeMap.getFileExtensionFromUrl(UriUtil.toPath(uri));
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileTypeName);
                    if (type != null && type.contains("video")) {
                        info = MessageFactory.buildVideoMessage(UriUtil.toPath(uri));
                    } else {
                        info = MessageFactory.buildImageMessage(uri, true);
                    }
                    if (info == null) {
                        Logger.INSTANCE.error(TAG, "onActivityResult 1 start send video or image error data: " + data);
                    } else {
                        sendMessage(info);
                    }
                } else {
                    // Without a selection list, the result is taken as a single photo whose path
                    // is in the IMAGE_SAVE_NEW_PATH extra.
                    Uri takePhotoUri = UriUtil.toUri(data.getStringExtra("IMAGE_SAVE_NEW_PATH"));
                    MessageInfo info = null;
                    if (takePhotoUri == null) {
                        Logger.INSTANCE.warn("GroupSendActivity", "onActivityResult send photo uri is null!");
                    } else {
                        info = MessageFactory.buildImageMessage(takePhotoUri, true);
                    }
                    if (info == null) {
                        Logger.INSTANCE.error(TAG, "onActivityResult 2 start send video or image error data: " + data);
                    } else {
                        sendMessage(info);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the keyboard on every key press before default handling, such as Back closing the
        // screen.
        ViewUtil.INSTANCE.hideKeyboard(this);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        f.v1(this).z();
        super.onDestroy();
        // Clears the user selection store so a later launch does not start with the old picks.
        UserSelectionStore.Companion.getInstance().clear();
    }

    @Override
    public void initDefault() {

    }

    // 主要逻辑将消息转换为消息体，然后进行群发
    @Override
    public void sendMessage(MessageInfo Info) {
        // With no recipients nothing is built or uploaded; the method only shows a toast.
        if (selectedUserIds.size() == 0) {
            ToastHelper.INSTANCE.makeToast(this, "无可使用的联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The set is copied into a fresh array on each call.
        toUserIds = new String[selectedUserIds.size()];
        toUserIds = selectedUserIds.toArray(toUserIds);
        GroupSendBody body = new GroupSendBody();
        body.setFromAccount(PlayerManager.Companion.getInstance().getUserInfo().getId());
        body.setToAccounts(toUserIds);
        // Labels are attached only for tag-based sends.
        if (sourceType == 2) {
            body.setLabels(selectedLabels);
        }
        // The message time is narrowed to int, so values above Integer.MAX_VALUE wrap around.
        body.setMsgTime(new Long(Info.getMsgTime()).intValue());
        // Type 0 is sent at once as text; the other branches upload media first and send from the
        // upload callback.
        if (Info.getMsgType() == 0) {
            lastUrl = Info.getExtra().toString();
            // 如果是文本类，直接发送
            body.setMsgType(TEXT_ELEM_TYPE);
            body.setText(Info.getExtra().toString());
            sendGroupMessage2(body);
            messageKind = 1;
        } else if (Info.getMsgType() == 32) {
            // The local image is uploaded, and the returned URL fills the url, big, thumb and
            // thumbnail fields. The original width and height are reused for the thumbnail.
            MediaUploader.Companion.getInstance().uploadImage(Info.getTimMessage().getImageElem().getPath(), new MediaUploader.UploadCallback() {
                @Override
                public void onSuccess(@NotNull String imageUrl) {
                    lastUrl = imageUrl;
                    body.setMsgType(IMAGE_ELEM_TYPE);
                    body.setType(1);
                    body.setHeight(Info.getImgHeight());
                    body.setWidth(Info.getImgWidth());
                    body.setUrl(imageUrl);
                    body.setBigImgUrl(imageUrl);
                    body.setThumbUrl(imageUrl);
                    body.setThumbnailImgUrl(imageUrl);
                    body.setThumbWidth(Info.getImgWidth());
                    body.setThumbHeight(Info.getImgHeight());
                    sendGroupMessage2(body);
                }

                @Override
                public void onFailure(@NotNull String errorInfo) {
                    // Upload failure only shows a toast; nothing is sent and the screen stays
                    // open.
                    ToastHelper.INSTANCE.makeToast(GroupSendActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
                }
            });
            // messageKind is set right after the upload is started, whatever the upload's outcome.
            messageKind = 2;
        } else if (Info.getMsgType() == 48) {
            // Uploads the recorded sound file; on success its duration goes into second and the
            // returned URL into url.
            MediaUploader.Companion.getInstance().uploadFile(Info.getTimMessage().getSoundElem().getPath(), new MediaUploader.UploadCallback() {
                @Override
                public void onSuccess(@NotNull String audioUrl) {
                    soundDuration = Info.getTimMessage().getSoundElem().getDuration();
                    body.setMsgType(SOUND_ELEM_TYPE);
                    body.setSecond(soundDuration);
                    // Also rewires the audio preview to play the local recording with an animated
                    // icon, and resets the icon when playback completes.
                    audioMessageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (AudioPlayer.getInstance().isPlaying()) {
                                AudioPlayer.getInstance().stopPlay();
                                return;
                            }
                            if (TextUtils.isEmpty(Info.getDataPath())) {
                                ToastHelper.INSTANCE.showToast(AppContext.getContext().getString(R.string.voice_play_tip));
                                return;
                            }
                            audioPlayImage.setImageResource(R.drawable.play_voice_message);
                            AnimationDrawable drawable = (AnimationDrawable) audioPlayImage.getDrawable();
                            drawable.start();
                            AudioPlayer.getInstance().startPlay(Info.getDataPath(), new AudioPlayer.Callback() {
                                @Override
                                public void onCompletion(Boolean success) {
                                    audioPlayImage.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawable.stop();
                                            audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
                                        }
                                    });
                                }
                            });
                        }
                    });
                    body.setUrl(audioUrl);
                    sendGroupMessage2(body);
                }

                @Override
                public void onFailure(@NotNull String errorInfo) {
                    ToastHelper.INSTANCE.makeToast(GroupSendActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
                }
            });
            messageKind = 3;
        } else if (Info.getMsgType() == 64) {
            // Video sends upload the snapshot first and hand this activity, the message and the
            // body to VideoSendCallback. VideoThumbCallback, which holds such a callback, then
            // fills in the video fields and sends.
            MediaUploader.Companion.getInstance().uploadImage(Info.getTimMessage().getVideoElem().getSnapshotPath(), new VideoSendCallback(this, Info, body));
            messageKind = 4;
        }
    }
}
