package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.bean.ExaminationProjectVos;
import com.obrora.CompatTextView;

/**
 * This class holds all {@link View}s, which have ID, as a member variable.
 */
public abstract class ViewItemFoldBinding extends ViewDataBinding {

    @NonNull
    public final CompatTextView foldText;

    @NonNull
    public final LinearLayout parentView;

    @Bindable
    public ExaminationProjectVos project;

    public ViewItemFoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CompatTextView foldText, LinearLayout parentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foldText = foldText;
        this.parentView = parentView;
    }

    /**
     * Binds an existing view using the given binding component.
     *
     * @param root              the inflated layout root
     * @param bindingComponent  custom DataBindingComponent
     * @return                  the binding for the view
     */
    @Deprecated
    public static ViewItemFoldBinding bindWithComponent(@NonNull View root,
            @Nullable Object bindingComponent) {
        return (ViewItemFoldBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.view_item_fold);
    }

    /**
     * Binds an existing view using the default binding component.
     *
     * @param root  the inflated layout root
     * @return      the binding for the view
     */
    public static ViewItemFoldBinding bindDefault(@NonNull View root) {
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
    public static ViewItemFoldBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ViewItemFoldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_fold, root,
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
    public static ViewItemFoldBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ViewItemFoldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_fold, null, false,
                bindingComponent);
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
    public static ViewItemFoldBinding inflateWithRoot(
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
    public static ViewItemFoldBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sets the examination project shown by this item.
     *
     * @param project the project to show, may be null
     */
    public abstract void setProject(@Nullable ExaminationProjectVos project);

    /**
     * Returns the examination project shown by this item.
     * @return project  the bound project, may be null
     */
    @Nullable
    public ExaminationProjectVos getProject() {
        return project;
    }
    }
