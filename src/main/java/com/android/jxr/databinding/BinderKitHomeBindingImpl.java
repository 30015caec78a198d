/*
 * Fills the abstract binding's fields from a three-slot array in which slot 0 is the root
 * FrameLayout and slots 1 and 2 are name_view and date_view. After that it keeps only a dirty
 * flag. Construction sets the flag, executeBindings clears it, and no variable or observable field
 * changes it.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class BinderKitHomeBindingImpl extends BinderKitHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers fix the array positions that the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.date_view, 2);
    }

    public BinderKitHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BinderKitHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is crossed: date_view sits in slot 2 and name_view in slot 1, but the base
        // constructor takes dateView first, so bindings[2] comes before bindings[1].
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // parentView is the root itself, bindings[0], so its tag is cleared before setRootTag
        // records the binding on it.
        this.parentView.setTag(null);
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
            // Setting the flag to zero makes hasPendingBindings false until the next
            // invalidateAll; there are no view values to push first.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
