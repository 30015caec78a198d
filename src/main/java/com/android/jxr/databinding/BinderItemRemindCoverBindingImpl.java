/*
 * Concrete binding for binder_item_remind_cover. mapBindings fills a five-slot array, with the
 * root RelativeLayout in slot 0 and the four mapped ids in slots 1 to 4, and the private
 * constructor reorders them into the super constructor's arguments. The only state is mDirtyFlags,
 * which invalidateAll raises and executeBindings clears without writing any view.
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
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class BinderItemRemindCoverBindingImpl extends BinderItemRemindCoverBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings returns; the 4 ids plus the root slot give the
        // 5 requested.
        sViewsWithIds.put(R.id.rl_base, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.tv_model_name, 4);
    }

    /**
     * -1 means pending from construction; 1 is set by invalidateAll and 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public BinderItemRemindCoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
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

    private BinderItemRemindCoverBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // Slot order differs from argument order: ivImage is slot 3 and rlBase is slot 1, so the
        // first two casts read bindings[3] and then bindings[1].
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (CompatTextView) bindings[2]
                , (CompatTextView) bindings[4]
        );
        // Root is kept as a separate field so its inflation tag can be cleared. setRootTag links
        // this binding to root before the first rebind is requested.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
