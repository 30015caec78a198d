/*
 * Declares the view fields for a comment input layout with an emoji panel, and the static ways to
 * obtain them: inflating R.layout.window_comment_input_emoji or binding a view that was already
 * inflated. Each factory funnels into ViewDataBinding.inflateInternal or bind with that layout id
 * and casts the result to this type. A concrete subclass supplies the nine views through the
 * constructor.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public abstract class WindowCommentInputEmojiBinding extends ViewDataBinding {
    @NonNull
    public final com.obrora.CompatEditText commentInputView;
    @NonNull
    public final android.widget.RelativeLayout commentParent;
    @NonNull
    public final com.obrora.ImageView emoji;
    @NonNull
    public final androidx.recyclerview.widget.MultiTypeRecyclerView emojiListCustom;
    @NonNull
    public final android.widget.LinearLayout emojiParent;
    @NonNull
    public final com.android.jxr.im.uikit.component.face.EmojiIndicatorView faceIndicatorCustom;
    @NonNull
    public final androidx.viewpager.widget.ViewPager faceViewPagerCustom;
    @NonNull
    public final com.obrora.CompatTextView replayView;
    @NonNull
    public final com.android.jxr.video.widget.KeyboardLayout rootView;

    /**
     * _localFieldCount goes to ViewDataBinding to size its slots for observed fields. The view
     * arguments arrive in the same order as the fields and each is stored once, so the fields
     * never change after construction.
     */
    public WindowCommentInputEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrora.CompatEditText commentInputView
        , android.widget.RelativeLayout commentParent
        , com.obrora.ImageView emoji
        , androidx.recyclerview.widget.MultiTypeRecyclerView emojiListCustom
        , android.widget.LinearLayout emojiParent
        , com.android.jxr.im.uikit.component.face.EmojiIndicatorView faceIndicatorCustom
        , androidx.viewpager.widget.ViewPager faceViewPagerCustom
        , com.obrora.CompatTextView replayView
        , com.android.jxr.video.widget.KeyboardLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInputView = commentInputView;
        this.commentParent = commentParent;
        this.emoji = emoji;
        this.emojiListCustom = emojiListCustom;
        this.emojiParent = emojiParent;
        this.faceIndicatorCustom = faceIndicatorCustom;
        this.faceViewPagerCustom = faceViewPagerCustom;
        this.replayView = replayView;
        this.rootView = rootView;
    }

    @NonNull
    public static WindowCommentInputEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. With
        // no parent, LayoutInflater does not apply the root's XML layout parameters.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowCommentInputEmojiBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the root's XML layout parameters take effect, and attachToParent
        // decides whether the root is also added to that parent.
        return inflateAttachComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WindowCommentInputEmojiBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WindowCommentInputEmojiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_comment_input_emoji, null, false, component);
    }
    @Deprecated
    @NonNull
    public static WindowCommentInputEmojiBinding inflateAttachComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (WindowCommentInputEmojiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_comment_input_emoji, parent, attachToParent, component);
    }
    public static WindowCommentInputEmojiBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowCommentInputEmojiBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which layout the view should come from, and the returned
        // binding is cast to this type.
        return (WindowCommentInputEmojiBinding)bind(component, view, R.layout.window_comment_input_emoji);
    }
}
