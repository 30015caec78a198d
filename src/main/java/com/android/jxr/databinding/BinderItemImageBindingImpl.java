/*
 * Concrete binding for binder_item_image. mapBindings fills a two-slot array, with the root
 * LinearLayout in slot 0 and the R.id.image view in slot 1, and the private constructor hands slot
 * 1 to the super constructor. The only binding state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BinderItemImageBindingImpl extends BinderItemImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 follows the root's slot 0, which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.image, 1);
    }

    /**
     * -1 sets every bit, so work is pending from construction on. invalidateAll narrows it to 1
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public BinderItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BinderItemImageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
        );
        // The root is kept as its own field so its inflation tag can be cleared. setRootTag then
        // links this binding to root before the first rebind is requested.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
