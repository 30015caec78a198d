/*
 * Gives typed access to the two views of the fragment_indicator layout, a RefreshRecyclerView and
 * a LinearLayout, and creates instances either by inflating that layout or by binding a view that
 * is already inflated. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_indicator, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The data binding library then builds the concrete subclass for that layout. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.common.RefreshRecyclerView;

public abstract class FragmentIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final RefreshRecyclerView indicatorRv;
    @NonNull
    public final LinearLayout placeView;

    /**
     * Stores views that the subclass has already located. _localFieldCount is how many observable
     * slots the base class reserves for change tracking, and the implementation passes 0.
     */
    public FragmentIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, RefreshRecyclerView indicatorRv, LinearLayout placeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorRv = indicatorRv;
        this.placeView = placeView;
    }

    @NonNull
    public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // inflated tree is also added to root.
        return ViewDataBinding.<FragmentIndicatorBinding>inflateInternal(
                inflater, R.layout.fragment_indicator, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static FragmentIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<FragmentIndicatorBinding>inflateInternal(
                inflater, R.layout.fragment_indicator, null, false, component);
    }

    public static FragmentIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_indicator hierarchy.
        return (FragmentIndicatorBinding)bind(component, view, R.layout.fragment_indicator);
    }
}
