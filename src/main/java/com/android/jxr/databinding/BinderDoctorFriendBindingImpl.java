/*
 * Wires the doctor friend row into a binding with nothing to bind. mapBindings finds the root by
 * tag and the seven child views by id, and the constructor reorders them into the base class's
 * parameters, clears the root's tag and queues one pass. With no variables, setVariable stores
 * nothing and executeBindings only clears dirtyFlags.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class BinderDoctorFriendBindingImpl extends BinderDoctorFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Each child view is found by id, so the slots follow this table: head image at 1 through
        // the apply button at 7. The constructor clears no tags on these seven views.
        viewIdMap.put(R.id.user_head_view, 1);
        viewIdMap.put(R.id.user_name, 2);
        viewIdMap.put(R.id.user_position_name, 3);
        viewIdMap.put(R.id.user_hospital_name, 4);
        viewIdMap.put(R.id.user_department_name, 5);
        viewIdMap.put(R.id.tv_apply_status, 6);
        viewIdMap.put(R.id.bt_apply_status, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public BinderDoctorFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array to the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private BinderDoctorFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the base constructor's parameter order. For example, slot 7
        // (bt_apply_status) comes first and slot 1 (the head image) fourth.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[7]
            , (com.obrora.CompatTextView) bindings[6]
            , (com.obrora.CompatTextView) bindings[5]
            , (com.obrora.ImageView) bindings[1]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no variable uses any other.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
