/*
 * Holds typed handles for one rounded image view and three text views from the binder_message
 * layout. The constructor only stores views that a subclass has already looked up. The static
 * inflate overloads create the view tree through inflateInternal with that layout id, while bind
 * wraps an existing tree. The two-argument inflate and the one-argument bind fill in the default
 * binding component, so callers normally pass only an inflater or a view.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderMessageBinding extends ViewDataBinding {
    @NonNull
    public final CompatTextView messageTime;
    @NonNull
    public final CompatTextView messageTypeView;
    @NonNull
    public final RoundedImageView userHeadView;
    @NonNull
    public final CompatTextView userName;

    public BinderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CompatTextView messageTime, CompatTextView messageTypeView, RoundedImageView userHeadView, CompatTextView userName) {
        // Arguments are stored in the order given, so subclasses must pass each view in this
        // parameter order. The three text views share one type, so a swap would compile without
        // error.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageTime = messageTime;
        this.messageTypeView = messageTypeView;
        this.userHeadView = userHeadView;
        this.userName = userName;
    }
    @NonNull
    public static BinderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BinderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a view tree that is not yet in any
        // hierarchy.
        return ViewDataBinding.<BinderMessageBinding>inflateInternal(inflater, R.layout.binder_message, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BinderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BinderMessageBinding>inflateInternal(inflater, R.layout.binder_message, root, attachToRoot, component);
    }
    public static BinderMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BinderMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses the binder_message layout id, and the result is cast to this type.
        return (BinderMessageBinding)bind(component, view, R.layout.binder_message);
    }
}
