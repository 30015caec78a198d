/*
 * Holds the loaded messages and binds them into rows. Adapter position 0 is always a loading
 * header, and message i of messages sits at position i + 1. Each message row shows a time label
 * when it follows the previous message by at least five minutes. Avatars are placed left or right
 * by sender, and one content view is shown per message type. Clicks open the image preview, the
 * video player or the audio player. Long-clicks and avatar clicks go to the OnItemClickListener
 * that MessageLayout sets.
 */
package com.android.jxr.im.uikit.modules.chat.layout.message;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment;
import com.android.jxr.im.uikit.component.video.VideoViewActivity;
import com.android.jxr.im.uikit.modules.message.MessageFactory;
import com.android.jxr.im.uikit.utils.DateTimeUtil;
import com.android.jxr.im.uikit.widget.HospitalizeView;
import com.bean.CustomMessageBean;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.account.UserSession;
import app.image.ImageLoader;
import app.result.IMessage;
import audio.AudioPlayer;
import emoji.EmojiManager;
import toast.ToastHelper;

/**
 * 消息列表的数据和显示；第 0 行是加载更早消息时的进度
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -1;
    private static final int TYPE_MESSAGE = 0;
    /**
     * Seconds, since message times are multiplied by 1000 to make a Date.
     */
    private static final long TIME_GAP = 5 * 60;

    /**
     * Data index i maps to adapter position i + 1 because of the header row.
     */
    private final List<IMessage> messages = new ArrayList<>();
    private MessageLayout.OnItemClickListener onItemClickListener;
    /**
     * Read only when the header is bound; showLoading rebinds position 0 to apply it.
     */
    private boolean loading;
    /**
     * Passed to the image loader as the fallback hint for the other side's avatar.
     */
    private int peerSex;

    void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 对方的性别，用于默认头像
     */
    public void setPeerSex(int sex) {
        peerSex = sex;
    }

    public void showLoading(boolean show) {
        loading = show;
        notifyItemChanged(0);
    }

    public List<IMessage> getMessages() {
        return messages;
    }

    /**
     * 在数据的 position 处插入一批消息
     */
    public void addMessages(int position, List<IMessage> list) {
        // The position is clamped into the list. For example, position 10 with 3 messages appends
        // at index 3, and -2 inserts at the front.
        int index = Math.max(0, Math.min(position, messages.size()));
        messages.addAll(index, list);
        // A full refresh is used because every later adapter position shifts after a batch insert.
        notifyDataSetChanged();
    }

    public void addMessage(IMessage msg) {
        messages.add(msg);
        // After the add, the new message has data index size - 1, which is adapter position size.
        notifyItemInserted(messages.size());
    }

    public void updateMessage(IMessage msg) {
        // indexOf finds the message by equals; the +1 turns the data index into the adapter
        // position.
        int index = messages.indexOf(msg);
        if (index >= 0) {
            notifyItemChanged(index + 1);
        }
    }

    /**
     * The index is a data index into messages, not an adapter position; out-of-range values are
     * ignored.
     */
    public void removeMessage(int index) {
        if (index >= 0 && index < messages.size()) {
            messages.remove(index);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still reports one item.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            FrameLayout header = new FrameLayout(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            header.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            viewHolder.itemView.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        MessageHolder holder = (MessageHolder) viewHolder;
        IMessage msg = messages.get(position - 1);
        // The previous message is at data index position - 2; the first message has none and
        // always shows its time.
        IMessage previous = position > 1 ? messages.get(position - 2) : null;
        // For example, with a message at 1000 s, a previous one at 900 s hides the label (100 <
        // 300), while one at 600 s shows it (400 >= 300).
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() >= TIME_GAP) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000)));
        } else {
            holder.time.setVisibility(View.GONE);
        }
        bindUser(holder, msg);
        bindStatus(holder, msg);
        bindContent(holder, msg);
        // The position is read when the click happens and is the adapter position, one more than
        // the message's index in messages.
        holder.leftIcon.setOnClickListener(v -> onIconClick(v, holder, msg));
        holder.rightIcon.setOnClickListener(v -> onIconClick(v, holder, msg));
        holder.content.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), msg);
            }
            return true;
        });
    }

    private void onIconClick(View view, MessageHolder holder, IMessage msg) {
        if (onItemClickListener != null) {
            onItemClickListener.onUserIconClick(view, holder.getAdapterPosition(), msg);
        }
    }

    private void bindUser(MessageHolder holder, IMessage msg) {
        // The other side's avatar uses the loader of the opposite role: a doctor sees user avatars
        // and a user sees doctor avatars.
        boolean doctor = UserSession.Companion.getInstance().isDoctor();
        // INVISIBLE, not GONE, keeps space on both sides so bubbles line up.
        holder.leftIcon.setVisibility(msg.isSelf() ? View.INVISIBLE : View.VISIBLE);
        holder.rightIcon.setVisibility(msg.isSelf() ? View.VISIBLE : View.INVISIBLE);
        holder.contentRow.setGravity((msg.isSelf() ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        holder.content.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_self : R.drawable.chat_bubble_other);
        if (msg.isSelf()) {
            String avatar = UserSession.Companion.getInstance().getDoctorAvatar();
            if (doctor) {
                ImageLoader.INSTANCE.loadDoctor(holder.rightIcon, avatar, 0);
            } else {
                ImageLoader.INSTANCE.loadUser(holder.rightIcon, avatar, 0);
            }
        } else {
            V2TIMMessage timMessage = msg.getTimMessage();
            String faceUrl = timMessage == null ? null : timMessage.getFaceUrl();
            if (doctor) {
                ImageLoader.INSTANCE.loadUser(holder.leftIcon, faceUrl, peerSex);
            } else {
                ImageLoader.INSTANCE.loadDoctor(holder.leftIcon, faceUrl, peerSex);
            }
        }
    }

    private void bindStatus(MessageHolder holder, IMessage msg) {
        // Only our own messages show sending or failed state; both indicators are cleared for
        // received ones.
        holder.sending.setVisibility(msg.isSelf() && msg.getStatus() == IMessage.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        holder.failed.setVisibility(msg.isSelf() && msg.getStatus() == IMessage.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
    }

    private void bindContent(MessageHolder holder, IMessage msg) {
        // Recycled holders may still show the previous message's views and click handler, so
        // everything is reset before the type is applied.
        holder.text.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.videoPlay.setVisibility(View.GONE);
        holder.videoDuration.setVisibility(View.GONE);
        holder.audio.setVisibility(View.GONE);
        holder.hospitalize.setVisibility(View.GONE);
        holder.content.setOnClickListener(null);
        switch (msg.getMsgType()) {
            case IMessage.MSG_TYPE_IMAGE:
                holder.image.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadObject(holder.imageView, msg.getDataPath(), 0);
                holder.content.setOnClickListener(v -> previewImage(v, msg));
                break;
            case IMessage.MSG_TYPE_VIDEO:
                holder.image.setVisibility(View.VISIBLE);
                holder.videoPlay.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadObject(holder.imageView, msg.getDataPath(), 0);
                // The duration is shown as minutes and seconds; for example, 75 becomes "01:15".
                // The label stays hidden without a video element.
                if (msg.getTimMessage() != null && msg.getTimMessage().getVideoElem() != null) {
                    int duration = msg.getTimMessage().getVideoElem().getDuration();
                    holder.videoDuration.setVisibility(View.VISIBLE);
                    holder.videoDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                }
                holder.content.setOnClickListener(v -> playVideo(v, msg));
                break;
            case IMessage.MSG_TYPE_AUDIO:
                holder.audio.setVisibility(View.VISIBLE);
                // Without a sound element the label reads 0".
                int seconds = msg.getTimMessage() != null && msg.getTimMessage().getSoundElem() != null
                        ? msg.getTimMessage().getSoundElem().getDuration() : 0;
                holder.audioTime.setText(seconds + "\"");
                holder.audioPlay.setImageResource(R.mipmap.audio_icon);
                holder.content.setOnClickListener(v -> playAudio(holder, msg));
                break;
            case IMessage.MSG_TYPE_CUSTOM:
                // A custom message shows the hospitalization card only if it parses and has an
                // advice type; otherwise its extra is shown as text.
                CustomMessageBean bean = msg.getTimMessage() == null ? null
                        : MessageFactory.parseCustom(msg.getTimMessage().getCustomElem());
                if (bean != null && bean.getAdviceType() != null) {
                    holder.hospitalize.setVisibility(View.VISIBLE);
                    holder.hospitalize.setData(bean);
                    break;
                }
                showText(holder, msg);
                break;
            default:
                showText(holder, msg);
                break;
        }
    }

    private void showText(MessageHolder holder, IMessage msg) {
        holder.text.setVisibility(View.VISIBLE);
        // A null extra is shown as an empty string.
        EmojiManager.setEmojiText(holder.text, msg.getExtra() == null ? "" : msg.getExtra().toString(), false);
    }

    private void previewImage(View view, IMessage msg) {
        // Messages with no local data path do nothing on tap; otherwise a one-image list is passed
        // to the preview.
        if (TextUtils.isEmpty(msg.getDataPath())) {
            return;
        }
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(msg.getDataPath());
        bundle.putStringArrayList("arrayList", list);
        ImageLoopFragment.Companion.start(view.getContext(), bundle);
    }

    private void playVideo(View view, IMessage msg) {
        Intent intent = new Intent(view.getContext(), VideoViewActivity.class);
        // The data path is passed as the cover image and the data Uri as the video source.
        intent.putExtra("camera_image_path", msg.getDataPath());
        intent.putExtra("camera_video_path", msg.getDataUri());
        view.getContext().startActivity(intent);
    }

    private void playAudio(MessageHolder holder, IMessage msg) {
        // A tap while any clip is playing only stops it, so a second tap on the same message acts
        // as stop rather than restart.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop();
            return;
        }
        if (TextUtils.isEmpty(msg.getDataPath())) {
            ToastHelper.INSTANCE.show(holder.itemView.getContext().getString(R.string.voice_play_tip));
            return;
        }
        holder.audioPlay.setImageResource(R.drawable.play_voice_message);
        // The cast relies on play_voice_message being an animation-list drawable.
        final AnimationDrawable drawable = (AnimationDrawable) holder.audioPlay.getDrawable();
        drawable.start();
        // The completion callback is posted to the view's thread before it stops the animation and
        // restores the static icon.
        AudioPlayer.getInstance().play(msg.getDataPath(), success -> holder.audioPlay.post(() -> {
            drawable.stop();
            holder.audioPlay.setImageResource(R.mipmap.audio_icon);
        }));
    }

    /**
     * Looks up every sub-view once per holder so binding does no findViewById.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView leftIcon;
        final ImageView rightIcon;
        final LinearLayout contentRow;
        final ProgressBar sending;
        final ImageView failed;
        final View content;
        final TextView text;
        final View image;
        final ImageView imageView;
        final ImageView videoPlay;
        final TextView videoDuration;
        final View audio;
        final ImageView audioPlay;
        final TextView audioTime;
        final HospitalizeView hospitalize;

        MessageHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.chat_time_tv);
            leftIcon = itemView.findViewById(R.id.left_user_icon_view);
            rightIcon = itemView.findViewById(R.id.right_user_icon_view);
            contentRow = itemView.findViewById(R.id.msg_content_ll);
            sending = itemView.findViewById(R.id.message_sending_pb);
            failed = itemView.findViewById(R.id.message_status_iv);
            content = itemView.findViewById(R.id.msg_content_fl);
            text = itemView.findViewById(R.id.msg_body_tv);
            image = itemView.findViewById(R.id.image_content_fl);
            imageView = itemView.findViewById(R.id.content_image_iv);
            videoPlay = itemView.findViewById(R.id.video_play_btn);
            videoDuration = itemView.findViewById(R.id.video_duration_tv);
            audio = itemView.findViewById(R.id.audio_content_ll);
            audioPlay = itemView.findViewById(R.id.audio_play_iv);
            audioTime = itemView.findViewById(R.id.audio_time_tv);
            hospitalize = itemView.findViewById(R.id.hospitalize_view);
        }
    }
}
