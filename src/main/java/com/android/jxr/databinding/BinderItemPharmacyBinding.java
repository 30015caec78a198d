/*
 * Typed holder for the binder_item_pharmacy layout, holding 27 public final view references that
 * the constructor sets once from views a subclass located. The static inflate overloads either use
 * DataBindingUtil's default component or accept an explicit one, and both routes end in
 * ViewDataBinding.inflateInternal with R.layout.binder_item_pharmacy. The bind overloads wrap a
 * view that is already inflated, and each result is cast to this type.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.common.widgets.swipemenu.SwipeMenuLayout;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderItemPharmacyBinding extends ViewDataBinding {
    @NonNull
    public final CompatTextView etRemark;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivDrug;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivIconStatus;
    @NonNull
    public final ImageView ivShowItem;
    @NonNull
    public final ImageView ivStartTime;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final RelativeLayout remarkParent;
    @NonNull
    public final Button removeView;
    @NonNull
    public final RelativeLayout rlDaysNum;
    @NonNull
    public final RelativeLayout rlDosage;
    @NonNull
    public final RelativeLayout rlFrequency;
    @NonNull
    public final RelativeLayout rlMethod;
    @NonNull
    public final RelativeLayout rlStartTime;
    @NonNull
    public final RelativeLayout rlView;
    @NonNull
    public final SwipeMenuLayout swipeMenu;
    @NonNull
    public final LinearLayout titleView;
    @NonNull
    public final CompatTextView tvDaysNum;
    @NonNull
    public final CompatTextView tvDosage;
    @NonNull
    public final CompatTextView tvDrugContent;
    @NonNull
    public final CompatTextView tvDrugName;
    @NonNull
    public final CompatTextView tvFrequency;
    @NonNull
    public final CompatTextView tvIconName;
    @NonNull
    public final CompatTextView tvInputNum;
    @NonNull
    public final CompatTextView tvMethod;
    @NonNull
    public final CompatTextView tvStartTime;

    /**
     * Parameters follow field-name order, not layout order, so a subclass must pass views in
     * exactly this sequence. Neighbouring parameters share types, such as six ImageView and nine
     * CompatTextView in a row, so a swap still compiles but fills the wrong field.
     */
    public BinderItemPharmacyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CompatTextView etRemark, ImageView ivClear,
            ImageView ivDrug, ImageView ivIcon, ImageView ivIconStatus,
            ImageView ivShowItem, ImageView ivStartTime, LinearLayout llItem,
            RelativeLayout remarkParent, Button removeView,
            RelativeLayout rlDaysNum, RelativeLayout rlDosage,
            RelativeLayout rlFrequency, RelativeLayout rlMethod,
            RelativeLayout rlStartTime, RelativeLayout rlView,
            SwipeMenuLayout swipeMenu, LinearLayout titleView,
            CompatTextView tvDaysNum, CompatTextView tvDosage,
            CompatTextView tvDrugContent, CompatTextView tvDrugName,
            CompatTextView tvFrequency, CompatTextView tvIconName,
            CompatTextView tvInputNum, CompatTextView tvMethod,
            CompatTextView tvStartTime
    ) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.ivClear = ivClear;
        this.ivDrug = ivDrug;
        this.ivIcon = ivIcon;
        this.ivIconStatus = ivIconStatus;
        this.ivShowItem = ivShowItem;
        this.ivStartTime = ivStartTime;
        this.llItem = llItem;
        this.remarkParent = remarkParent;
        this.removeView = removeView;
        this.rlDaysNum = rlDaysNum;
        this.rlDosage = rlDosage;
        this.rlFrequency = rlFrequency;
        this.rlMethod = rlMethod;
        this.rlStartTime = rlStartTime;
        this.rlView = rlView;
        this.swipeMenu = swipeMenu;
        this.titleView = titleView;
        this.tvDaysNum = tvDaysNum;
        this.tvDosage = tvDosage;
        this.tvDrugContent = tvDrugContent;
        this.tvDrugName = tvDrugName;
        this.tvFrequency = tvFrequency;
        this.tvIconName = tvIconName;
        this.tvInputNum = tvInputNum;
        this.tvMethod = tvMethod;
        this.tvStartTime = tvStartTime;
    }

    @NonNull
    public static BinderItemPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BinderItemPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderItemPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
    component) {
        // Every inflate path ends here. The cast holds because inflateInternal returns the binding
        // created for this layout id.
        return (BinderItemPharmacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_pharmacy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BinderItemPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
    component) {
        return (BinderItemPharmacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_pharmacy, null, false, component);
    }

    public static BinderItemPharmacyBinding bind(@NonNull View view) {
        // Wraps a view already inflated from binder_item_pharmacy instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderItemPharmacyBinding bind(@NonNull View view, @Nullable Object
    component) {
        // Deprecated like the component-taking inflate overloads; the overload above supplies the
        // default component.
        return (BinderItemPharmacyBinding) ViewDataBinding.bind(component, view, R.layout.binder_item_pharmacy);
    }
}
