/*
 * Gives typed access to the seven views of the journey pop-up layout (a close icon, a title, four
 * labels and a next button). It supplies factories that inflate R.layout.window_journey or bind a
 * view from it. A concrete subclass such as WindowJourneyBindingImpl maps the inflated tree and
 * passes the views in, and this class stores them in final fields.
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

public abstract class WindowJourneyBinding extends ViewDataBinding {
    @NonNull
    public final com.obrora.CompatTextView nextBtn;
    @NonNull
    public final com.obrora.ImageView popCloseIcon;
    @NonNull
    public final com.obrora.CompatTextView popLabelView;
    @NonNull
    public final com.obrora.CompatTextView popLabelView1;
    @NonNull
    public final com.obrora.CompatTextView popLabelView2;
    @NonNull
    public final com.obrora.CompatTextView popLabelView3;
    @NonNull
    public final com.obrora.CompatTextView popTitleView;

    public WindowJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrora.CompatTextView nextBtn
        , com.obrora.ImageView popCloseIcon
        , com.obrora.CompatTextView popLabelView
        , com.obrora.CompatTextView popLabelView1
        , com.obrora.CompatTextView popLabelView2
        , com.obrora.CompatTextView popLabelView3
        , com.obrora.CompatTextView popTitleView
    ) {
        // WindowJourneyBindingImpl passes 0 here, so no observed fields are tracked; each view is
        // then stored exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextBtn = nextBtn;
        this.popCloseIcon = popCloseIcon;
        this.popLabelView = popLabelView;
        this.popLabelView1 = popLabelView1;
        this.popLabelView2 = popLabelView2;
        this.popLabelView3 = popLabelView3;
        this.popTitleView = popTitleView;
    }

    @NonNull
    public static WindowJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attachment.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowJourneyBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as inflate, but the caller can give a parent for layout parameters and choose
        // whether to attach.
        return inflateAttachComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WindowJourneyBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal builds the binding for window_journey, and the result is cast to this
        // class.
        return (WindowJourneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_journey, null, false, component);
    }
    @Deprecated
    @NonNull
    public static WindowJourneyBinding inflateAttachComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (WindowJourneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_journey, parent, attachToParent, component);
    }
    public static WindowJourneyBinding bind(@NonNull View view) {
        // Binds an already inflated window_journey view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowJourneyBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component first and the layout id last, matching the parameter order of
        // ViewDataBinding.bind.
        return (WindowJourneyBinding)bind(component, view, R.layout.window_journey);
    }
}
