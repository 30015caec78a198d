/*
 * Completes the comprehensive-search row binding by finding its avatar and four text views by id
 * under a RelativeLayout root. There are no layout variables or expressions, so the one dirty bit
 * only records that a pass is pending, and executeBindings just clears it. The constructor maps
 * the views into a six-slot array, hands them to the parent in its parameter order, then schedules
 * the first pass.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public class BinderSearchComprehensiveBindingImpl extends BinderSearchComprehensiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the id order here. Slot 0 is the root, hence the array size of 6.
        sViewsWithIds.put(R.id.chat_user_img, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_remark, 3);
        sViewsWithIds.put(R.id.user_hospital, 4);
        sViewsWithIds.put(R.id.user_department, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public BinderSearchComprehensiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BinderSearchComprehensiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 5, 4, 2, 3 to match the parent's order of avatar, department,
        // hospital, name, remark. For example, slot 5 (user_department) becomes userDepartment.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (CompatTextView) bindings[5]
            , (CompatTextView) bindings[4]
            , (CompatTextView) bindings[2]
            , (CompatTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until the
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flag is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
