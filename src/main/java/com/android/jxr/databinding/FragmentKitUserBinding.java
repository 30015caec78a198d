/*
 * Exposes the twenty views of fragment_kit_user together with a bindable KitVM. The views include
 * a calendar layout and calendar view, a month label, four tabs, a recycler view, a title bar and
 * a temporary-state label. The abstract setVm lets the implementation register the model before a
 * rebind, and getVm returns the stored field. All inflation and binding helpers resolve to
 * R.layout.fragment_kit_user, using the default component when none is given.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.kit.vm.KitVM;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;
import com.obrora.calendar.CalendarLayout;
import com.obrora.calendar.CalendarView;

public abstract class FragmentKitUserBinding extends ViewDataBinding {
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LinearLayout contentParent;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout downView;
    @NonNull
    public final RefreshRecyclerView kitUserRv;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final CompatTextView monthView;
    @NonNull
    public final FrameLayout parentView;
    @NonNull
    public final View placeView;
    @NonNull
    public final LinearLayout t1;
    @NonNull
    public final LinearLayout t2;
    @NonNull
    public final CompatTextView tab1;
    @NonNull
    public final CompatTextView tab2;
    @NonNull
    public final CompatTextView tab3;
    @NonNull
    public final CompatTextView tab4;
    @NonNull
    public final CompatTextView temporaryView;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * executeBindings reads the model's temporary flag and plan title. A null model counts as not
     * temporary and gives a null title.
     */
    @Bindable
    public KitVM vm;

    /**
     * The implementation passes 3 for _localFieldCount: the temporary flag, the vm and the plan
     * title each take one observed slot.
     */
    public FragmentKitUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView, LinearLayout contentParent, LinearLayout contentView, LinearLayout downView, RefreshRecyclerView kitUserRv, ImageView logoIcon, CompatTextView monthView, FrameLayout parentView, View placeView, LinearLayout t1, LinearLayout t2, CompatTextView tab1, CompatTextView tab2, CompatTextView tab3, CompatTextView tab4, CompatTextView temporaryView, RelativeLayout titleView, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.contentParent = contentParent;
        this.contentView = contentView;
        this.downView = downView;
        this.kitUserRv = kitUserRv;
        this.logoIcon = logoIcon;
        this.monthView = monthView;
        this.parentView = parentView;
        this.placeView = placeView;
        this.t1 = t1;
        this.t2 = t2;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.temporaryView = temporaryView;
        this.titleView = titleView;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Implementations register vm so that its changes trigger rebinding; assigning the public
     * field directly does not do this.
     */
    public abstract void setVm(@Nullable KitVM vm);

    @Nullable
    public KitVM getVm() {
        return vm;
    }

    @NonNull
    public static FragmentKitUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKitUserBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static FragmentKitUserBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated tree is
        // also added to root.
        return ViewDataBinding.<FragmentKitUserBinding>inflateInternal(
                inflater, R.layout.fragment_kit_user, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static FragmentKitUserBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<FragmentKitUserBinding>inflateInternal(
                inflater, R.layout.fragment_kit_user, null, false, component);
    }

    public static FragmentKitUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentKitUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_kit_user hierarchy.
        return (FragmentKitUserBinding)bind(component, view, R.layout.fragment_kit_user);
    }
}
