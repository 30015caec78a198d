/*
 * Completes the tag item binding under a FrameLayout root by finding the tag-text and add views by
 * id. With no variables, its single dirty bit only marks that a binding pass is pending, and
 * executeBindings clears it without touching any view. The constructor maps the views into a
 * three-slot array, passes them to the parent, stores the root and requests the first pass.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class BinderTagBindingImpl extends BinderTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tag_text fills slot 1 and add_view fills slot 2. Slot 0 is the root, which gives the
        // size of 3 used below.
        sViewsWithIds.put(R.id.tag_text, 1);
        sViewsWithIds.put(R.id.add_view, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public BinderTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BinderTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects addView first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (CompatTextView) bindings[2]
            , (CompatTextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. hasPendingBindings stays true until executeBindings
                // sets the flags to zero.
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
        // No variables exist, so every id is accepted and the value is dropped.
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
