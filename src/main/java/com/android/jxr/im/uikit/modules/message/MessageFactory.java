/*
 * Builds IMessage wrappers in two directions. The create methods make an SDK message to send and
 * wrap it through newMessage as the local user's message, stamped with the current time. toMessage
 * wraps a received or stored SDK message using that message's own sender, time and status. Extra
 * holds the text, or a placeholder label for media, and getDisplayString turns it into the
 * conversation-list preview.
 */
package com.android.jxr.im.uikit.modules.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.bean.CustomMessageBean;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.image.ContextProvider;
import app.image.JsonUtil;
import app.image.Logger;
import app.result.IMessage;
import app.util.PathUtils;

/**
 * 创建要发送的消息，把 IM 消息转成聊天界面的消息
 */
public class MessageFactory {

    private static final String TAG = "MessageFactory";

    public static IMessage createTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        IMessage info = newMessage(message, IMessage.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /**
     * @param compressed 是否发送压缩后的图（原图由 SDK 压缩，这里只记下）
     */
    public static IMessage createImageMessage(Uri uri, boolean compressed) {
        // Returns null when the Uri cannot be resolved to a file path, because the SDK call below
        // takes a path.
        String path = PathUtils.getPath(uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(path);
        IMessage info = newMessage(message, IMessage.MSG_TYPE_IMAGE);
        info.setDataUri(uri);
        info.setDataPath(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads just the image header for width and height, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.setImgWidth(options.outWidth);
        info.setImgHeight(options.outHeight);
        info.setExtra("[图片]");
        return info;
    }

    /**
     * 视频消息：取第一帧存为封面
     */
    public static IMessage createVideoMessage(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        int duration = 0;
        String snapshotPath = "";
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata duration is in milliseconds and is cut to whole seconds, e.g. 12500 becomes
            // 12; a missing value gives 0.
            duration = time == null ? 0 : (int) (Long.parseLong(time) / 1000);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                width = frame.getWidth();
                height = frame.getHeight();
                // The cover frame goes to the app cache dir under a timestamped name, so repeated
                // calls write separate files.
                File file = new File(ContextProvider.getContext().getCacheDir(), "snapshot_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    snapshotPath = file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            // Any failure while reading the video is only logged. The message is still built below
            // with what was gathered, possibly with no cover and zero size.
            Logger.INSTANCE.errorWithTag(TAG, "createVideoMessage: " + e);
        } finally {
            try {
                // Released in finally so it is freed on both the success and failure paths; an
                // error during release is swallowed.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Type is the text after the last dot, e.g. clip.mov gives mov; a path with no dot falls
        // back to mp4.
        String type = videoPath.contains(".") ? videoPath.substring(videoPath.lastIndexOf('.') + 1) : "mp4";
        V2TIMMessage message = V2TIMManager.getMessageManager().createVideoMessage(videoPath, type, duration, snapshotPath);
        IMessage info = newMessage(message, IMessage.MSG_TYPE_VIDEO);
        info.setDataPath(snapshotPath);
        info.setDataUri(PathUtils.toUri(videoPath));
        info.setImgWidth(width);
        info.setImgHeight(height);
        info.setExtra("[视频]");
        return info;
    }

    public static IMessage createAudioMessage(String recordPath, int duration) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration);
        IMessage info = newMessage(message, IMessage.MSG_TYPE_AUDIO);
        info.setDataPath(recordPath);
        info.setExtra("[语音]");
        return info;
    }

    private static IMessage newMessage(V2TIMMessage message, int type) {
        IMessage info = new IMessage();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setMsgType(type);
        // Outgoing messages are marked as the current user's and timed in seconds, the same unit
        // as the SDK timestamps that toMessage copies.
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /**
     * IM 消息 → 聊天界面的消息；不认识的类型返回 null
     */
    public static IMessage toMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        IMessage info = new IMessage();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setSelf(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.getTimestamp());
        int status = message.getStatus();
        // Only explicit failure and success are mapped through; every other SDK status shows as
        // sending.
        info.setStatus(status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? IMessage.MSG_STATUS_SEND_FAIL
                : status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? IMessage.MSG_STATUS_SEND_SUCCESS
                : IMessage.MSG_STATUS_SENDING);
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(IMessage.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                V2TIMImageElem image = message.getImageElem();
                info.setMsgType(IMessage.MSG_TYPE_IMAGE);
                info.setDataPath(image.getPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(image.getPath(), options);
                info.setImgWidth(options.outWidth);
                info.setImgHeight(options.outHeight);
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                V2TIMSoundElem sound = message.getSoundElem();
                info.setMsgType(IMessage.MSG_TYPE_AUDIO);
                info.setDataPath(sound.getPath());
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                V2TIMVideoElem video = message.getVideoElem();
                info.setMsgType(IMessage.MSG_TYPE_VIDEO);
                info.setDataPath(video.getSnapshotPath());
                // The path holds the cover snapshot and the Uri the video file, the same split
                // createVideoMessage uses.
                info.setDataUri(PathUtils.toUri(video.getVideoPath()));
                info.setExtra("[视频]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(IMessage.MSG_TYPE_CUSTOM);
                CustomMessageBean bean = parseCustom(message.getCustomElem());
                // Falls back to a generic label when the custom payload cannot be parsed.
                info.setExtra(bean != null ? bean.msgContent() : "[自定义消息]");
                break;
            default:
                // Other element types give null, which getDisplayString turns into an empty
                // preview.
                return null;
        }
        return info;
    }

    /**
     * 自定义消息（体检行程、用药提醒的分享）的内容
     */
    public static CustomMessageBean parseCustom(V2TIMCustomElem elem) {
        if (elem == null || elem.getData() == null) {
            return null;
        }
        try {
            // Payload bytes are read as UTF-8 JSON; malformed data is logged and gives null
            // instead of throwing.
            return JsonUtil.fromJson(new String(elem.getData(), StandardCharsets.UTF_8), CustomMessageBean.class);
        } catch (Exception e) {
            Logger.INSTANCE.errorWithTag(TAG, "parseCustom: " + e);
            return null;
        }
    }

    /**
     * 会话列表里显示的最后一条消息
     */
    public static String getDisplayString(V2TIMMessage message) {
        IMessage info = toMessage(message);
        // Returns an empty string, never null, so the list can show the result directly.
        if (info == null || info.getExtra() == null) {
            return "";
        }
        return info.getExtra().toString();
    }
}
