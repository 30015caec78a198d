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
import com.obrora.ImageView;

/**
 * This class holds all {@link View}s, which have ID, as a member variable.
 */
public abstract class ViewNotificationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView notificationAppIcon;

    @NonNull
    public final CompatTextView notificationAppName;

    @NonNull
    public final CompatTextView notificationContent;

    @NonNull
    public final CompatTextView notificationDate;

    @NonNull
    public final RoundedImageView notificationUserIcon;

    public ViewNotificationLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView notificationAppIcon, CompatTextView notificationAppName,
            CompatTextView notificationContent, CompatTextView notificationDate,
            RoundedImageView notificationUserIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationAppIcon = notificationAppIcon;
        this.notificationAppName = notificationAppName;
        this.notificationContent = notificationContent;
        this.notificationDate = notificationDate;
        this.notificationUserIcon = notificationUserIcon;
    }

    /**
     * Binds an existing view using the given binding component.
     *
     * @param root              the inflated layout root
     * @param bindingComponent  custom DataBindingComponent
     * @return                  the binding for the view
     */
    @Deprecated
    public static ViewNotificationLayoutBinding bindWithComponent(@NonNull View root,
            @Nullable Object bindingComponent) {
        return (ViewNotificationLayoutBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.view_notification_layout);
    }

    /**
     * Binds an existing view using the default binding component.
     *
     * @param root  the inflated layout root
     * @return      the binding for the view
     */
    public static ViewNotificationLayoutBinding bindDefault(@NonNull View root) {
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
    public static ViewNotificationLayoutBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ViewNotificationLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_notification_layout, root, attachToRoot, bindingComponent);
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
    public static ViewNotificationLayoutBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewNotificationLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_notification_layout, null, false, bindingComponent);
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
    public static ViewNotificationLayoutBinding inflateWithRoot(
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
    public static ViewNotificationLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
