/*
 * Exposes the two views of the activity_chat layout, a ChatLayout and a FrameLayout, and creates
 * instances by inflating that layout or binding an already inflated view. Overloads without a
 * component pass DataBindingUtil's default component to their explicit-component twins, which call
 * ViewDataBinding and cast the result to this type.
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

public abstract class ActivityChatBinding extends ViewDataBinding {


    @NonNull
    public final com.android.jxr.im.uikit.modules.chat.ChatLayout chatLayout;
    @NonNull
    public final android.widget.FrameLayout containerLayout;


    /**
     * containerView is stored as containerLayout, while chatLayout keeps its name.
     */
    public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.android.jxr.im.uikit.modules.chat.ChatLayout chatLayout
        , android.widget.FrameLayout containerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
        this.containerLayout = containerView;

    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, null, false, bindingComponent);
    }
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding by the activity_chat layout ID. The cast throws ClassCastException
        // if what comes back is some other binding type.
        return (ActivityChatBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_chat);
    }

}
