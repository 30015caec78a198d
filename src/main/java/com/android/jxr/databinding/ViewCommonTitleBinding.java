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
import com.obrora.ImageView;

/**
 * This class holds all {@link View}s, which have ID, as a member variable.
 */
public abstract class ViewCommonTitleBinding extends ViewDataBinding {

    @NonNull
    public final View commonTitleDivider;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final View placeView;

    @NonNull
    public final ImageView titleBackIcon;

    @NonNull
    public final RelativeLayout titleBgView;

    @NonNull
    public final CompatTextView titleLeftText;

    @NonNull
    public final ImageView titleRightIcon;

    @NonNull
    public final CompatTextView titleRightText;

    @NonNull
    public final CompatTextView titleTextView;

    public ViewCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View commonTitleDivider, ImageView logoIcon, View placeView, ImageView titleBackIcon,
            RelativeLayout titleBgView, CompatTextView titleLeftText, ImageView titleRightIcon,
            CompatTextView titleRightText, CompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleDivider = commonTitleDivider;
        this.logoIcon = logoIcon;
        this.placeView = placeView;
        this.titleBackIcon = titleBackIcon;
        this.titleBgView = titleBgView;
        this.titleLeftText = titleLeftText;
        this.titleRightIcon = titleRightIcon;
        this.titleRightText = titleRightText;
        this.titleTextView = titleTextView;
    }

    /**
     * Binds an existing view using the given binding component.
     *
     * @param root              the inflated layout root
     * @param bindingComponent  custom DataBindingComponent
     * @return                  the binding for the view
     */
    @Deprecated
    public static ViewCommonTitleBinding bindWithComponent(@NonNull View root,
            @Nullable Object bindingComponent) {
        return (ViewCommonTitleBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.view_common_title);
    }

    /**
     * Binds an existing view using the default binding component.
     *
     * @param root  the inflated layout root
     * @return      the binding for the view
     */
    public static ViewCommonTitleBinding bindDefault(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater              inflater
     * @param root                  optional parent view
     * @param attachToRoot          true to attach the inflated layout to {@code root}
     * @param bindingComponent      custom DataBindingComponent
     * @return                      the new binding
     */
    @Deprecated
    @NonNull
    public static ViewCommonTitleBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ViewCommonTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_common_title, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     *
     * @param inflater          inflater
     * @param bindingComponent  custom DataBindingComponent
     * @return                  the new binding
     */
    @Deprecated
    @NonNull
    public static ViewCommonTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ViewCommonTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_common_title, null,
                false, bindingComponent);
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater      inflater
     * @param root          optional parent view
     * @param attachToRoot  true to attach the inflated layout to {@code root}
     * @return              the new binding
     */
    @NonNull
    public static ViewCommonTitleBinding inflateWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater  inflater
     * @return          the new binding
     */
    @NonNull
    public static ViewCommonTitleBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
