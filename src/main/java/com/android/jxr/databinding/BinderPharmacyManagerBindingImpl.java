/*
 * Builds the pharmacy manager binding from a five-slot array in which slot 0 is the root
 * SwipeMenuLayout and slots 1 to 4 follow the ids registered below. After that it only tracks a
 * dirty flag. The flag is set on construction and by invalidateAll, and cleared by
 * executeBindings, since no variables or observable fields are bound.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class BinderPharmacyManagerBindingImpl extends BinderPharmacyManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0; the highest slot is
        // 4, so the array size is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_view, 1);
        sViewsWithIds.put(R.id.tv_model_name, 2);
        sViewsWithIds.put(R.id.iv_move, 3);
        sViewsWithIds.put(R.id.remove_view, 4);
    }

    public BinderPharmacyManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BinderPharmacyManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: iv_move from slot 3,
        // remove_view from 4, rl_view from 1, the root from 0 and tv_model_name from 2.
        super(bindingComponent, root, 0
            , (com.obrora.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.android.jxr.common.widgets.swipemenu.SwipeMenuLayout) bindings[0]
            , (com.obrora.CompatTextView) bindings[2]
            );
        // swipeMenu is the root view, so its tag is cleared and setRootTag then stores the binding
        // on it.
        this.swipeMenu.setTag(null);
        setRootTag(root);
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
            // The flag is read under the same lock that invalidateAll and executeBindings use when
            // writing it, so the check stays consistent across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
