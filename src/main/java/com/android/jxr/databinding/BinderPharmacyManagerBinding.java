/*
 * Exposes the views of the binder_pharmacy_manager layout: a root SwipeMenuLayout, a
 * RelativeLayout, a text view, an image view and a Button. The constructor only stores views
 * looked up by a subclass. The static factories either inflate that layout through inflateInternal
 * or wrap an already inflated view with bind. Shorter overloads forward to longer ones by adding
 * the default binding component, so every path reaches the same layout id.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.common.widgets.swipemenu.SwipeMenuLayout;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderPharmacyManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMove;
    @NonNull
    public final Button removeView;
    @NonNull
    public final RelativeLayout rlView;
    @NonNull
    public final SwipeMenuLayout swipeMenu;
    @NonNull
    public final CompatTextView tvModelName;

    public BinderPharmacyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMove, Button removeView, RelativeLayout rlView, SwipeMenuLayout swipeMenu, CompatTextView tvModelName) {
        // Five views arrive already resolved; the fields are final, so they cannot be replaced
        // after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMove = ivMove;
        this.removeView = removeView;
        this.rlView = rlView;
        this.swipeMenu = swipeMenu;
        this.tvModelName = tvModelName;
    }
    @NonNull
    public static BinderPharmacyManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderPharmacyManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BinderPharmacyManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied.
        return ViewDataBinding.<BinderPharmacyManagerBinding>inflateInternal(inflater, R.layout.binder_pharmacy_manager, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BinderPharmacyManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BinderPharmacyManagerBinding>inflateInternal(inflater, R.layout.binder_pharmacy_manager, root, attachToRoot, component);
    }
    public static BinderPharmacyManagerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from binder_pharmacy_manager, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BinderPharmacyManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the binder_pharmacy_manager layout id, and the result is cast to
        // this type.
        return (BinderPharmacyManagerBinding)bind(component, view, R.layout.binder_pharmacy_manager);
    }
}
