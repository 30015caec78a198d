/*
 * Concrete binding for binder_item_pharmacy. mapBindings walks the inflated tree into a 27-slot
 * array, putting the root in slot 0 and each id from sViewsWithIds at its slot, and the private
 * constructor casts those slots into the super constructor's arguments. The root is itself a named
 * field, swipeMenu, so no separate root field is kept. mDirtyFlags is the only state, and
 * executeBindings only clears it.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.common.widgets.swipemenu.SwipeMenuLayout;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class BinderItemPharmacyBindingImpl extends BinderItemPharmacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns the 26 ids slots 1 to 26; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_status, 1);
        sViewsWithIds.put(R.id.iv_drug, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.tv_drug_name, 4);
        sViewsWithIds.put(R.id.tv_drug_content, 5);
        sViewsWithIds.put(R.id.iv_show_item, 6);
        sViewsWithIds.put(R.id.rl_view, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_icon_name, 9);
        sViewsWithIds.put(R.id.ll_item, 10);
        sViewsWithIds.put(R.id.rl_frequency, 11);
        sViewsWithIds.put(R.id.tv_frequency, 12);
        sViewsWithIds.put(R.id.rl_dosage, 13);
        sViewsWithIds.put(R.id.tv_dosage, 14);
        sViewsWithIds.put(R.id.rl_method, 15);
        sViewsWithIds.put(R.id.tv_method, 16);
        sViewsWithIds.put(R.id.rl_days_num, 17);
        sViewsWithIds.put(R.id.tv_days_num, 18);
        sViewsWithIds.put(R.id.rl_start_time, 19);
        sViewsWithIds.put(R.id.tv_start_time, 20);
        sViewsWithIds.put(R.id.iv_start_time, 21);
        sViewsWithIds.put(R.id.remark_parent, 22);
        sViewsWithIds.put(R.id.et_remark, 23);
        sViewsWithIds.put(R.id.iv_clear, 24);
        sViewsWithIds.put(R.id.tv_input_num, 25);
        sViewsWithIds.put(R.id.remove_view, 26);
    }

    /**
     * Starts at -1 so a binding is pending from construction. invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public BinderItemPharmacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 27 is the 26 mapped ids plus the root slot. An id added to sViewsWithIds needs this
        // count raised, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so flag updates and checks do not
        // interleave.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BinderItemPharmacyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // Arguments follow the super constructor's field-name order, so slot numbers jump:
        // etRemark comes first but reads slot 23 (R.id.et_remark) and ivClear reads slot 24.
        // swipeMenu takes slot 0 because this layout's root is the SwipeMenuLayout; a mismatched
        // type throws ClassCastException.
        super(bindingComponent, root, 0
                , (CompatTextView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[22]
                , (Button) bindings[26]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[7]
                , (SwipeMenuLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (CompatTextView) bindings[18]
                , (CompatTextView) bindings[14]
                , (CompatTextView) bindings[5]
                , (CompatTextView) bindings[4]
                , (CompatTextView) bindings[12]
                , (CompatTextView) bindings[9]
                , (CompatTextView) bindings[25]
                , (CompatTextView) bindings[16]
                , (CompatTextView) bindings[20]
        );
        // swipeMenu is the root view, so its inflation tag is cleared through the field.
        // setRootTag then attaches this binding to root, and invalidateAll requests the first
        // pass.
        this.swipeMenu.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
