/*
 * Exposes the nine views of fragment_kit, together with a bindable KitVM. The views are a search
 * view, three tabs each paired with a companion view, a recycler view and the parent layout.
 * Setting the view model goes through the abstract setVm, whose implementation registers the model
 * and requests a rebind; assigning the public vm field directly skips both steps, and getVm just
 * reads the field. All factory methods route to inflateInternal or bind with
 * R.layout.fragment_kit, using the default component when none is given.
 */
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
import com.android.jxr.kit.vm.KitVM;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;

public abstract class FragmentKitBinding extends ViewDataBinding {
    @NonNull
    public final RefreshRecyclerView kitRv;
    @NonNull
    public final LinearLayout parentView;
    @NonNull
    public final CompatTextView searchView;
    @NonNull
    public final CompatTextView tab1;
    @NonNull
    public final CompatTextView tab2;
    @NonNull
    public final CompatTextView tab3;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;

    /**
     * executeBindings reads this to wire the search view's click listener. When it is null, the
     * search view gets no listener.
     */
    @Bindable
    public KitVM vm;

    /**
     * _localFieldCount sets how many observable sources the base class tracks. The implementation
     * passes 1, which reserves one slot for the vm.
     */
    public FragmentKitBinding(Object _bindingComponent, View _root, int _localFieldCount, RefreshRecyclerView kitRv, LinearLayout parentView, CompatTextView searchView, CompatTextView tab1, CompatTextView tab2, CompatTextView tab3, View view1, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kitRv = kitRv;
        this.parentView = parentView;
        this.searchView = searchView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Implementations store vm, register it for change callbacks and schedule a rebind. Passing
     * null removes the search click handler on the next rebind.
     */
    public abstract void setVm(@Nullable KitVM vm);

    @Nullable
    public KitVM getVm() {
        return vm;
    }

    @NonNull
    public static FragmentKitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKitBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static FragmentKitBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentKitBinding>inflateInternal(
                inflater, R.layout.fragment_kit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static FragmentKitBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentKitBinding>inflateInternal(
                inflater, R.layout.fragment_kit, null, false, component);
    }

    public static FragmentKitBinding bind(@NonNull View view) {
        // Uses the default component; the cast in the next overload expects view to be the root of
        // a fragment_kit hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentKitBinding bind(@NonNull View view, @Nullable Object component) {
        // A view inflated from any other layout does not produce a FragmentKitBinding, so this
        // cast depends on the caller passing the right root.
        return (FragmentKitBinding)bind(component, view, R.layout.fragment_kit);
    }
}
