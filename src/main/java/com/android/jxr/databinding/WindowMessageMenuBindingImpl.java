/*
 * Fills WindowMessageMenuBinding from an inflated window_message_menu tree. One scan with a
 * thirteen-id table yields the views, each cast from its slot and passed to the parent in
 * parameter order. The root LinearLayout is held privately and tagged with this binding. A dirty
 * flag set at construction and cleared by executeBindings is the only state a rebind touches.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class WindowMessageMenuBindingImpl extends WindowMessageMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 13 in table order, with the three LinearLayout ids at slots 1, 6 and
        // 10. Slot 0 is the root.
        sViewsWithIds.put(R.id.add_root_view, 1);
        sViewsWithIds.put(R.id.qr_code, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.account_relevance, 4);
        sViewsWithIds.put(R.id.mass, 5);
        sViewsWithIds.put(R.id.cut_root_view, 6);
        sViewsWithIds.put(R.id.user_info, 7);
        sViewsWithIds.put(R.id.doctor_card, 8);
        sViewsWithIds.put(R.id.cut, 9);
        sViewsWithIds.put(R.id.kit_root_view, 10);
        sViewsWithIds.put(R.id.medical_trip, 11);
        sViewsWithIds.put(R.id.use_topic, 12);
        sViewsWithIds.put(R.id.test, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll resets it to 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    public WindowMessageMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen ids plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WindowMessageMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's index comes from the id table, not from its position. accountRelevanceView
        // takes slot 4, addView slot 3, and addRootView slot 1.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obrora.CompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.obrora.CompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.obrora.CompatTextView) bindings[5]
            , (com.obrora.CompatTextView) bindings[11]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[13]
            , (com.obrora.CompatTextView) bindings[12]
            , (com.obrora.CompatTextView) bindings[7]
            );
        // The parent has no root field, so it is kept here. Its tag is cleared before setRootTag
        // links the root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of dirtyFlags share this lock.
        synchronized(this) {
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
        // Any id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so only the pending flag is cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to report.
        return false;
    }

}
