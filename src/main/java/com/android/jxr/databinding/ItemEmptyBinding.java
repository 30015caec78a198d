package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

/**
 * Binding for the {@code item_empty} layout, which has no views with ID.
 */
public abstract class ItemEmptyBinding extends ViewDataBinding {

            public ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
            }

            /**
             * Binds an existing view using the given binding component.
             *
             * @param root              the inflated layout root
             * @param bindingComponent  custom DataBindingComponent
             * @return                  the binding for the view
             */
            @Deprecated
            public static ItemEmptyBinding bindWithComponent(@NonNull View root,
                    @Nullable Object bindingComponent) {
                return (ItemEmptyBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.item_empty);
            }

            /**
             * Binds an existing view using the default binding component.
             *
             * @param root  the inflated layout root
             * @return      the binding for the view
             */
            public static ItemEmptyBinding bindDefault(@NonNull View root) {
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
            public static ItemEmptyBinding inflateWithRootAndComponent(
                    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                    @Nullable Object bindingComponent) {
                return (ItemEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty, root,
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
            public static ItemEmptyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                    @Nullable Object bindingComponent) {
                return (ItemEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty, null, false,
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
            public static ItemEmptyBinding inflateWithRoot(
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
            public static ItemEmptyBinding inflateDefault(@NonNull LayoutInflater inflater) {
                return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
            }
            }
