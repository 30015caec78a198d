/*
 * Concrete binding for window_tag_hint with no variables or expressions. Three view ids map to
 * slots 1 to 3 of the array that mapBindings fills, and slot 0 holds the root LinearLayout.
 * mDirtyFlags is the only mutable state and is guarded by synchronized(this). invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it for
 * non-zero.
 */
package com.android.jxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class WindowTagHintBindingImpl extends WindowTagHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index per id in the bindings array; the size 4 passed to mapBindings is the top index 3
        // plus one, with 0 reserved for the root.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.ok_btn, 3);
    }
    /**
     * All bits set, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public WindowTagHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array from the view tree under root; sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WindowTagHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: okButton takes slot 3 (R.id.ok_btn) and
        // textView takes slot 2 (R.id.text_view).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.obrora.CompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
            // Reports success for any variableId without storing the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flags ends the pending state until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
