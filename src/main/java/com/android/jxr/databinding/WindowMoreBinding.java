/*
 * Declares typed handles for four views of R.layout.window_more, plus the static entry points that
 * produce them. Callers either inflate the layout through one of the inflate overloads or wrap an
 * already inflated view with bind. Both routes end in ViewDataBinding, which builds the binding
 * for that layout id and returns it cast to this type. The four view fields are final and set once
 * in the constructor, so a binding exposes the same view objects for its whole life.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

/**
 * Holds the views of {@code R.layout.window_more}
 * 持有{@code R.layout.window_more}布局中的视图
 */
public abstract class WindowMoreBinding extends ViewDataBinding {

    @NonNull
    public final CompatTextView backView;

    @NonNull
    public final CompatTextView restartView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CompatTextView startNewView;

    /**
     * Stores the given views in the fields of this binding
     * 将传入的视图保存到本绑定的字段中
     *
     * @param bindingComponent the {@link androidx.databinding.DataBindingComponent}
     *                         意思是数据绑定的组件
     * @param root             the root view for bind
     *                         绑定视图的根视图
     * @param localFieldCount  to handle the local field
     *                         数目
     */
    public WindowMoreBinding(Object bindingComponent, View root, int localFieldCount,
                                CompatTextView backView, CompatTextView restartView,
                                RelativeLayout rootLayout, CompatTextView startNewView) {
        // The base class takes the component and root first. localFieldCount is the number of
        // observable fields it tracks; the subclass in this package passes 0.
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.restartView = restartView;
        this.rootLayout = rootLayout;
        this.startNewView = startNewView;
    }

    /**
     * Supplies the app-wide default component from DataBindingUtil. The cast in bindWithComponent
     * assumes the library returned a binding built for window_more.
     */
    public static WindowMoreBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WindowMoreBinding bindWithComponent(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
        return (WindowMoreBinding)bind(bindingComponent, view, R.layout.window_more);
    }

    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false. The returned root is therefore unattached, and the caller must add it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object bindingComponent) {
        // LayoutInflater rules apply. With attachToRoot true the layout is added to root. With
        // false, a non-null root only supplies layout params.
        return (WindowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_more, root, attachToRoot,
            bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
        return (WindowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_more, null, false,
            bindingComponent);
    }
}
