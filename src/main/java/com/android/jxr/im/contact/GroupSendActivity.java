/*
 * Lets the user write one message and send it to many recipients through a server request. In
 * `initData`, the "source" extra picks where recipients come from: 1 uses the users held by
 * `UserHelper`, 2 uses tags from `AppConfig` and turns them into user ids through
 * `searchFriendByTags`, and 3 and 4 take ids and a label from intent extras, with 4 only
 * previewing an existing message. `InputLayout` calls `sendMessage`, which fills a `GroupSendBody`
 * for the ids in `userIds`. Text is sent at once; images, sound and video are uploaded through
 * `MediaUploader` first, and the upload callbacks finish the body. Every path ends in
 * `sendGroupMessage2`, whose success posts a `GroupSendEvent` and closes the screen.
 */
package com.android.jxr.im.contact;

import android.annotation.SuppressLint;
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

import app.image.ImageLoader;
import app.image.Logger;
import app.image.ViewUtils;
import app.result.IMessage;
import app.webview.VideoDownloader;

import manager.MediaUploader;
import app.account.UserSession;

import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment;
import com.android.jxr.im.BaseActivity;
import com.android.jxr.im.uikit.component.NoticeLayout;
import com.android.jxr.im.uikit.component.TitleBarLayout;
import com.android.jxr.im.uikit.component.video.VideoViewActivity;
import com.android.jxr.im.uikit.modules.chat.layout.input.InputLayout;
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageLayout;
import com.android.jxr.message.window.HintWindow;
import com.bean.DoctorUserBean;
import com.bean.Entity;
import com.bean.TagBean;
import com.bean.body.GroupSendBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import event.RxBus;
import app.tag.AppConfig;
import app.tag.UserHelper;
import glide.api.RxTransformer;
import toast.ToastHelper;
import com.android.jxr.im.uikit.modules.chat.base.ConversationBean;
import event.GroupSendEvent;
import app.image.ContextProvider;
import com.android.jxr.im.uikit.modules.message.MessageFactory;
import com.gyf.immersionbar.ImmersionBar;
import app.util.PathUtils;
import audio.AudioPlayer;
import stats.PlayStatsReporter;
import emoji.EmojiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class GroupSendActivity extends BaseActivity implements InputLayout.MessageHandler, InputLayout.ChatLayout {

    /**
     * Log tag for the error and warning lines written by `onActivityResult`.
     */
    public static final String TAG2 = "GroupSendActivity";
    /**
     * These four type strings are written into the body's message type and are also compared with
     * the "messageType" extra in `showMessageContent`.
     */
    public static final String TEXT_ELEM_TYPE = "TIMTextElem";
    public static final String IMAGE_ELEM_TYPE = "TIMImageElem";
    public static final String SOUND_ELEM_TYPE = "TIMSoundElem";
    public static final String VIDEO_ELEM_TYPE = "TIMVideoFileElem";
    private InputLayout mInputLayout;
    private TextView labelCount;
    private TextView labelNames;

    /**
     * Recipient ids. `initData` replaces them for sources 1, 3 and 4, and `loadFriendsByTags`
     * replaces them for source 2; while the set is empty, `sendMessage` refuses to send.
     */
    private Set<String> userIds = new HashSet<>();

    /**
     * Display names joined with "、" for the header; for source 2 the same string is also sent as
     * the body's labels.
     */
    private String labels = "";

    //消息类型
    private int sendType = -1;

    private String labelText;

    private TextView messageText;
    private ImageView messageImage;
    private RelativeLayout audioMessage;
    private RelativeLayout imageMessage;
    private ImageView videoPlayLayout;

    private TextView audioTimeText;

    private ImageView audioPlayIv;
    /**
     * Rebuilt from `userIds` on each `sendMessage` call.
     */
    private String targetUserIdArray[];

    /**
     * Written by the sound upload callback and, for video, by `GroupSendCallback` through the
     * static setter, then copied into the body's second field.
     */
    private int soundDuration; //声音时长

    /**
     * Holds the last text sent or the last uploaded url, set by `sendMessage` and by
     * `GroupSendCallback`.
     */
    private String lastContent;

    private View recordingView;
    private ImageView recordingIcon;
    private AnimationDrawable recordingAnimationDrawable;
    private TextView recordingTips;
    private ImageView cancleBtn;

    private TextView videoTimeText;

    /**
     * Sources 3 and 4 read ids and a label from intent extras; 4 also hides the input and shows
     * the message preview.
     */
    private int source = 0;// 1 选择用户 2 选择标签

    // Accessors used by GroupSendCallback
    public static String setLastContent(GroupSendActivity activity, String content) {
        activity.lastContent = content;
        return content;
    }

    /**
     * Lets the video upload chain finish on the same request that the other message types use.
     */
    public static void sendBody(GroupSendActivity activity, GroupSendBody body) {
        activity.sendGroupMessage2(body);
    }

    public static int getSoundDuration(GroupSendActivity activity) {
        return activity.soundDuration;
    }

    public static int setSoundDuration(GroupSendActivity activity, int duration) {
        activity.soundDuration = duration;
        return duration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the layout must be set before `initViews` can find views,
        // `initListeners` uses the views found there, and `initData` writes into the label views
        // last.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.act_group_send);
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {

        PlayStatsReporter.report(1, getApplicationContext(), new JSONObject());
        mInputLayout = (InputLayout) findViewById(R.id.chat_input_layout);
        messageText = (TextView) findViewById(R.id.tv_message);
        messageImage = (ImageView) findViewById(R.id.iv_message);
        audioMessage = (RelativeLayout) findViewById(R.id.audio_message);
        audioTimeText = (TextView) findViewById(R.id.audio_time_tv);
        audioPlayIv = (ImageView) findViewById(R.id.audio_play_iv);

        recordingView = findViewById(R.id.voice_recording_view);
        recordingIcon = (ImageView) findViewById(R.id.recording_icon);
        recordingTips = (TextView) findViewById(R.id.recording_tips);

        cancleBtn = (ImageView) findViewById(R.id.iv_cancel);
        labelCount = (TextView) findViewById(R.id.tv_count);
        labelNames = (TextView) findViewById(R.id.tv_names);

        imageMessage = (RelativeLayout) findViewById(R.id.rl_image_message);
        videoPlayLayout = (ImageView) findViewById(R.id.video_play_btn);
        videoTimeText = (TextView) findViewById(R.id.video_duration_tv);
    }

    private void initListeners() {
        mInputLayout.setMessageHandler(this);
        mInputLayout.setChatLayout(this);
        mInputLayout.setSendEnabled(true);
        mInputLayout.setRecordEnabled(true);
        // Maps the recorder's status codes to changes in the recording overlay; each change is
        // posted to the input view, so it runs on the UI thread.
        getInputLayout().setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onRecordingStatus(int status) {
                // 1 start, 2 stop, 3 cancel, 4 too short, 5 failed
                switch (status) {
                    case 1:
                        scheduleRecordingStart();
                        break;
                    case 2:
                        scheduleRecordingStop();
                        break;
                    case 3:
                        scheduleCancelHint();
                        break;
                    case 4:
                    case 5:
                        scheduleRecordingShort(status);
                        break;
                }
            }

            @Override
            public void onRecordingReset() {
                // Posts an empty task, so a reset leaves the overlay as it is.
                mInputLayout.post(() -> {
                });
            }

            private void scheduleRecordingStart() {
                mInputLayout.post(() -> showRecordingStart());
            }

            private void showRecordingStart() {
                AudioPlayer.getInstance().stop();
                recordingView.setVisibility(View.VISIBLE);
                recordingIcon.setImageResource(R.drawable.voice_record_animation);
                // The drawable is kept in a field because `showRecordingShort` and `stopRecording`
                // stop it later; those calls rely on a start having come first.
                recordingAnimationDrawable = (AnimationDrawable) recordingIcon.getDrawable();
                recordingAnimationDrawable.start();
                recordingTips.setTextColor(Color.WHITE);
                recordingTips.setText(ContextProvider.getContext().getString(R.string.down_cancle_send));
            }

            private void scheduleRecordingShort(int status) {
                mInputLayout.post(() -> showRecordingShort(status));
                // The hint shows at once and the overlay is hidden one second later; status 4
                // ("too short") and status 5 ("failed") share this path and differ only in the
                // hint text.
                mInputLayout.postDelayed(() -> hideRecordingView(), 1000);
            }

            private void showRecordingShort(int status) {
                recordingAnimationDrawable.stop();
                recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                recordingTips.setTextColor(Color.WHITE);
                if (status == 4) {
                    recordingTips.setText(ContextProvider.getContext().getString(R.string.say_time_short));
                } else {
                    recordingTips.setText(ContextProvider.getContext().getString(R.string.record_fail));
                }
            }

            private void hideRecordingView() {
                recordingView.setVisibility(View.GONE);
            }

            private void scheduleRecordingStop() {
                // Waits 500 ms before stopping the animation and hiding the overlay.
                mInputLayout.postDelayed(() -> stopRecording(), 500);
            }

            private void stopRecording() {
                recordingAnimationDrawable.stop();
                recordingView.setVisibility(View.GONE);
            }

            private void scheduleCancelHint() {
                mInputLayout.post(() -> showCancelHint());
            }

            private void showCancelHint() {
                // Only the icon and the text change; the overlay stays visible and the animation
                // is not stopped here.
                recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel);
                recordingTips.setText(ContextProvider.getContext().getString(R.string.up_cancle_send));
            }
        });
        cancleBtn.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        ViewUtils.INSTANCE.hideKeyboard(this);
        finish();
    }

    /**
     * Reads the "source" extra, defaulting to 0. It passes the source to the input layout and then
     * fills the header and the recipient ids for that source; source 0 or any unknown value leaves
     * `userIds` empty.
     */
    private void initData() {
        source = getIntent().getIntExtra("source", 0);
        mInputLayout.setSource(source);
        if (source == 1) {//选择用户
            // The map is keyed by user id, so its keys become the recipients and its values give
            // the nicknames shown.
            HashMap<String, DoctorUserBean> data = UserHelper.Companion.getInstance().getUserBeans();


            userIds = data.keySet();
            for (String key : userIds) {

                DoctorUserBean b = data.get(key);

                labels = labels + b.getNickName() + "、";
            }
            // Drops the trailing separator: for "A" and "B" the loop builds "A、B、", which becomes
            // "A、B". An empty map leaves `labels` as "".
            if (data.size() != 0) {
                labels = labels.substring(0, labels.length() - 1);
            }

            labelNames.setText(labels);


            labelCount.setText(String.format(getResources().getString(R.string.user_count_string), data.size()));

        } else if (source == 2) {//选标签
            HashMap<String, TagBean> tagMap = AppConfig.Companion.getInstance().getTagBeans();
            // Tag keys are joined with commas for the search request, e.g. keys t1 and t2 give
            // "t1,t2".
            String labelsCode = "";
            for (String key : tagMap.keySet()) {
                labelsCode = labelsCode + key + ",";
                labels = labels + tagMap.get(key).getName() + "、";
            }
            if (tagMap.size() != 0) {
                labelsCode = labelsCode.substring(0, labelsCode.length() - 1);
                labels = labels.substring(0, labels.length() - 1);
            }

            labelNames.setText(labels);
            labelCount.setText(String.format(getResources().getString(R.string.tag_count_string), tagMap.size()));
            // This lookup is asynchronous, so `userIds` stays empty until it succeeds; a send
            // before then gets the "no contacts" toast.
            loadFriendsByTags(labelsCode);

        } else if (source == 3 || source == 4) {
            // Expects the targetUserIds and label extras to be present for sources 3 and 4.
            String[] targetUserIds = getIntent().getStringArrayExtra("targetUserIds");
            String label = getIntent().getStringExtra("label");
            int type = getIntent().getIntExtra("type", 0);
            userIds = new HashSet<String>(Arrays.asList(targetUserIds));
            // Type 1 counts users; otherwise tags are counted by splitting the label on "、", e.g.
            // "A、B、C" counts 3.
            if (type == 1) {
                labelCount.setText(String.format(getResources().getString(R.string.user_count_string), userIds.size()));
            } else {
                labelCount.setText(String.format(getResources().getString(R.string.tag_count_string), label.split("、").length));
            }
            labelNames.setText(label);
            // Source 4 shows an existing message read-only: the input is hidden, so `sendMessage`
            // is never triggered from here.
            if (source == 4) {
                mInputLayout.setVisibility(View.GONE);
                showMessageContent();
            }
        }
    }


    /**
     * Downloads the image to `IMAGE_PATH` plus the given id, then opens the image viewer on that
     * one local file. Progress and errors are ignored, so a failed download opens nothing.
     */
    private void previewImage(String imagePath, String imageUrl, View v) {
        final String path = PathUtils.IMAGE_PATH + imagePath;
        VideoDownloader.INSTANCE.download(imageUrl, path, 0, new V2TIMDownloadCallback() {


            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                ArrayList<String> list = new ArrayList<>();
                list.add(path);
                bundle.putStringArrayList("arrayList", list);
                bundle.putBoolean("local", true);
                ImageLoopFragment.Companion.start(GroupSendActivity.this, bundle);
            }
        });

    }

    /**
     * Works as a toggle: if any playback is running it stops; otherwise it plays the url, and the
     * icon is reset on the UI thread when playback ends.
     */
    private void playAudio(String url, View v) {

        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop();
        } else {
            // An empty url shows the voice tip instead of playing.
            if (TextUtils.isEmpty(url)) {
                ToastHelper.INSTANCE.show(ContextProvider.getContext().getString(R.string.voice_play_tip));
                return;
            }
            AudioPlayer.getInstance().play(url, new AudioPlayer.AudioPlayCallback() {
                @Override
                public void onCompletion(Boolean success) {
                    audioPlayIv.post(new Runnable() {
                        @Override
                        public void run() {
                            audioPlayIv.setImageResource(R.mipmap.audio_icon);
                        }
                    });
                }
            });
        }


    }

    /**
     * Downloads the video to `VIDEO_PATH` plus the id, and only after success opens the player on
     * the local file, with no cover image.
     */
    private void playVideo(String videoPath, String videoUrl, View v) {
        final String path = PathUtils.VIDEO_PATH + videoPath;
        VideoDownloader.INSTANCE.download(videoUrl, path, 1, new V2TIMDownloadCallback() {

            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                openVideoView("", path);
            }
        });
    }

    /**
     * Sets only the source extra, which is enough for sources 1 and 2 because they read shared
     * state; sources 3 and 4 need the extra extras that `initData` reads.
     */
    public static void start2(Context context, int source) {
        Intent starter = new Intent(context, GroupSendActivity.class);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    private void openVideoView(String imagePath, String videoPath) {

        // Starts from the application context, which is why `FLAG_ACTIVITY_NEW_TASK` is set on the
        // next lines.
        Intent intent = new Intent(ContextProvider.getContext(), VideoViewActivity.class);
        intent.putExtra("camera_image_path", imagePath);
        intent.putExtra("camera_video_path", PathUtils.toUri(videoPath));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextProvider.getContext().startActivity(intent);
    }

    @SuppressLint("AutoDispose")
    private void loadFriendsByTags(String tags) {
        ApiClient.Companion.getInstance().getCommService().searchFriendByTags(tags)
                .compose(new RxTransformer().transformer())
                .subscribe(new Destiny(new BaseCallBack<List<DoctorUserBean>>() {
                    @Override
                    public void success(List<DoctorUserBean> doctorUserBeans) {
                        // The result replaces any earlier ids; because `userIds` is a set,
                        // duplicate ids collapse into one.
                        userIds.clear();
                        for (DoctorUserBean d : doctorUserBeans) {
                            userIds.add(d.getId());
                        }

                        // When the tags resolve to no users, a hint window says so; the screen
                        // stays open, but sending will be refused.
                        if (source == 2 && userIds.size() <= 0) {
                            HintWindow.Companion.show(GroupSendActivity.this, "选择的标签没有用户无法群发消息", false, null);
                        }

                    }

                    @Override
                    public void failed(@NotNull String s) {
                        Logger.INSTANCE.error(s);
                    }
                }));
    }

    @SuppressLint("AutoDispose")
    private void sendGroupMessage2(GroupSendBody body) {
        ApiClient.Companion.getInstance().getCommService().sendGroupMessage(body)
                .compose(new RxTransformer().transformer())
                .subscribe(new Destiny(new BaseCallBack<Entity>() {
                    @Override
                    public void success(Entity s) {

                        ViewUtils.INSTANCE.hideKeyboard(GroupSendActivity.this);


                        RxBus.Companion.getInstance().post(new GroupSendEvent());
                        finish();

                    }

                    @Override
                    public void failed(@NotNull String s) {
                        Logger.INSTANCE.error(s);
                        ToastHelper.INSTANCE.show(GroupSendActivity.this, s, Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * The "messageType" extra must be set. Each known type shows its own preview, and an unknown
     * type shows nothing.
     */
    private void showMessageContent() {
        String messageType = getIntent().getStringExtra("messageType");
        if (messageType.equals(TEXT_ELEM_TYPE)) {
            String text = getIntent().getStringExtra("text");
            EmojiManager.setEmojiText(messageText, text, false);
            messageText.setVisibility(View.VISIBLE);
        } else if (messageType.equals(IMAGE_ELEM_TYPE)) {
            final String url = getIntent().getStringExtra("url");
            final String imagePath = getIntent().getStringExtra("id");
            ImageLoader.INSTANCE.loadUrlWithDefaultHolder(messageImage, url);
            imageMessage.setOnClickListener(v -> previewImage(imagePath, url, v));
            imageMessage.setVisibility(View.VISIBLE);
        } else if (messageType.equals(SOUND_ELEM_TYPE)) {

            final String soundUrl = getIntent().getStringExtra("url");
            final String soundSec = getIntent().getStringExtra("soundSec");
            audioMessage.setOnClickListener(v -> playAudio(soundUrl, v));
            audioMessage.setVisibility(View.VISIBLE);
            // A double quote follows the seconds, e.g. "12" is shown as 12".
            audioTimeText.setText(soundSec + "\"");
        } else if (messageType.equals(VIDEO_ELEM_TYPE)) {
            // For video, the "id" extra names the local file and the "url" extra is what
            // `playVideo` downloads.
            String videoPath = getIntent().getStringExtra("id");
            String soundUrl = getIntent().getStringExtra("url");
            String videoImageUrl = getIntent().getStringExtra("imageUrl");
            String videoSec = getIntent().getStringExtra("soundSec");

            ImageLoader.INSTANCE.loadUrlWithDefaultHolder(messageImage, videoImageUrl);
            videoPlayLayout.setOnClickListener(v -> playVideo(videoPath, soundUrl, v));
            imageMessage.setVisibility(View.VISIBLE);
            videoTimeText.setVisibility(View.VISIBLE);
            videoTimeText.setText("" + videoSec);
            videoPlayLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.error("onActivityResult");
        // Only these three request codes with `RESULT_OK` and non-null data are handled; anything
        // else ends after the superclass call.
        if ((requestCode == 1011
                || requestCode == 1012
                || requestCode == 5)
                && resultCode == RESULT_OK) {
            if (null != data) {
                // Only the first selected path is used. The type is chosen from the file
                // extension's MIME type, e.g. "clip.mp4" gives "video/mp4" and a video message. An
                // unknown extension gives a null MIME type and is sent as an image.
                ArrayList<String> arrayList = data.getStringArrayListExtra("select_result");

                IMessage imMessage;
                if (arrayList != null && !arrayList.isEmpty() && arrayList.size() > 0) {
                    Uri uri = PathUtils.toUri(arrayList.get(0));
                    if (uri == null) {
                        Logger.INSTANCE.errorWithTag(TAG2, "onActivityResult uri is empty");
                        return;
                    }
                    String url = PathUtils.getPath(uri);
                    String extensionUrl = MimeTypeMap.getFileExtensionFromUrl(url);
                    String mimeTypeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionUrl);
                    if (mimeTypeString != null && mimeTypeString.contains("video")) {// 拿到视频文件结果
                        imMessage = MessageFactory.createVideoMessage(PathUtils.getPath(uri));
                    } else {
                        imMessage = MessageFactory.createImageMessage(uri, true);
                    }
                    if (null == imMessage) {
                        Logger.INSTANCE.errorWithTag(TAG2, "onActivityResult 1 start send video or image error" + " data: " + data);
                        return;
                    }
                    sendMessage(imMessage);
                } else {
                    // With no selection list, the code falls back to the saved photo path extra
                    // and always sends it as an image.
                    Uri data_execUri = PathUtils.toUri(data.getStringExtra("IMAGE_SAVE_NEW_PATH"));
                    if (data_execUri == null) {
                        imMessage = null;
                        Logger.INSTANCE.warnWithTag(TAG2, "onActivityResult send photo uri is null!");
                    } else {
                        imMessage = MessageFactory.createImageMessage(data_execUri, true);
                    }
                    if (null == imMessage) {
                        Logger.INSTANCE.errorWithTag(TAG2, "onActivityResult 2 start send video or image error" + " data: " + data);
                        return;
                    }
                    sendMessage(imMessage);
                }
            }
        }
    }

    @Override
    public void sendMessage(IMessage msg) {
        if (userIds.size() == 0) {
            ToastHelper.INSTANCE.show(this, "无可使用的联系人", Toast.LENGTH_SHORT);
            return;
        }
        // The array is sized to the set, so `toArray` fills it and returns that same array.
        targetUserIdArray = new String[userIds.size()];
        targetUserIdArray = userIds.toArray(targetUserIdArray);
        final GroupSendBody body = new GroupSendBody();

        // The sender is the current user id from `UserSession`.
        body.setFromAccount(UserSession.Companion.getInstance().getDoctorUser().getId());
        body.setToAccounts(targetUserIdArray);
        if (source == 2) {
            body.setLabels(labels);
        }

        // The long time is narrowed with `intValue`, so a value above 2147483647 would wrap
        // around.
        body.setMsgTime(new Long(msg.getMsgTime()).intValue());

        // Message types 0, 32, 48 and 64 are text, image, sound and video. Text is sent at once;
        // the other three are sent only from their upload callbacks, so a failed upload sends
        // nothing.
        if (msg.getMsgType() == 0) {//文字消息

            lastContent = msg.getExtra().toString();
            body.setMsgType(TEXT_ELEM_TYPE);
            body.setText(msg.getExtra().toString());

            sendGroupMessage2(body);

            sendType = 1;

        } else if (msg.getMsgType() == 32) {//图片消息
            // The single uploaded url fills all four image url fields, and the width and height
            // come from the message itself.
            MediaUploader.Companion.getInstance().upload(msg.getTimMessage().getImageElem().getPath(), new MediaUploader.UploadCallback() {
                @Override
                public void onSuccess(@NotNull String url) {
                    lastContent = url;
                    body.setMsgType(IMAGE_ELEM_TYPE);
                    body.setType(1);
                    body.setHeight(msg.getImgHeight());
                    body.setWidth(msg.getImgWidth());
                    body.setUrl(url);
                    body.setBigImgUrl(url);
                    body.setThumbUrl(url);
                    body.setThumbnailImgUrl(url);
                    body.setThumbWidth(String.valueOf(msg.getImgWidth()));
                    body.setThumbHeight(String.valueOf(msg.getImgHeight()));

                    sendGroupMessage2(body);
                }

                @Override
                public void onFailure(@NotNull String errorMsg) {
                    ToastHelper.INSTANCE.show(GroupSendActivity.this, errorMsg, Toast.LENGTH_SHORT);
                }
            });

            // `sendType` is set as soon as the upload is started, before it finishes.
            sendType = 2;

        } else if (msg.getMsgType() == 48) {//语音消息
            MediaUploader.Companion.getInstance().upload(msg.getTimMessage().getSoundElem().getPath(), new MediaUploader.UploadCallback() {
                @Override
                public void onSuccess(@NotNull String url) {
                    // Once the upload finishes, the duration is read and the preview's click
                    // handler is rebound to play the local recording, animating the icon until
                    // playback ends.
                    soundDuration = msg.getTimMessage().getSoundElem().getDuration();
                    body.setMsgType(SOUND_ELEM_TYPE);
                    body.setSecond(soundDuration);
                    audioMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AudioPlayer.getInstance().isPlaying()) {
                                AudioPlayer.getInstance().stop();
                            } else {
                                if (TextUtils.isEmpty(msg.getDataPath())) {
                                    ToastHelper.INSTANCE.show(ContextProvider.getContext().getString(R.string.voice_play_tip));
                                    return;
                                }
                                audioPlayIv.setImageResource(R.drawable.play_voice_message);
                                final AnimationDrawable drawable = (AnimationDrawable) audioPlayIv.getDrawable();
                                drawable.start();
                                AudioPlayer.getInstance().play(msg.getDataPath(), new AudioPlayer.AudioPlayCallback() {
                                    @Override
                                    public void onCompletion(Boolean success) {
                                        audioPlayIv.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                drawable.stop();
                                                audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                    body.setUrl(url);

                    sendGroupMessage2(body);
                }

                @Override
                public void onFailure(@NotNull String errorMsg) {
                    ToastHelper.INSTANCE.show(GroupSendActivity.this, errorMsg, Toast.LENGTH_SHORT);
                }
            });
            sendType = 3;

        } else if (msg.getMsgType() == 64) {//视频消息
            // Video takes two uploads: the snapshot first, handled by `VideoSnapshotCallback` with
            // this activity, the message and the body, and the video later through
            // `GroupSendCallback`, which sends the body.
            MediaUploader.Companion.getInstance().upload(msg.getTimMessage().getVideoElem().getSnapshotPath(), new VideoSnapshotCallback(this, msg, body));

            sendType = 4;
        }
    }

    @Override
    public void onMessageSendResult(IMessage msg, boolean success) {

    }


    @Override
    public void onChatShow() {

    }

    @Override
    public void onChatHide() {

    }

    @Override
    public void clearMessages() {

    }

    @Override
    public void setParentLayout(Object parent) {

    }

    @Override
    public void setChatInfo(ConversationBean chatInfo) {

    }

    /**
     * Returns a new bean of type 1 on each call, with nothing else set.
     */
    @Override
    public ConversationBean getChatInfo() {
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.setType(1);
        return conversationBean;
    }

    @Override
    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /**
     * This screen has no message list, title bar, notice or at-info view, so these getters return
     * null.
     */
    @Override
    public MessageLayout getMessageLayout() {
        return null;
    }


    @Override
    public TextView getAtInfoLayout() {
        return null;
    }

    @Override
    public NoticeLayout getNoticeLayout() {
        return null;
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the user selection held by `UserHelper`, which `initData` reads for source 1.
        UserHelper.Companion.getInstance().clearUsers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the keyboard on any key before the default handling runs.
        ViewUtils.INSTANCE.hideKeyboard(this);
        return super.onKeyDown(keyCode, event);
    }


}
