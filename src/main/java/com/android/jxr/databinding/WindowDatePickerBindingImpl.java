/*
 * Connects an inflated date picker window tree to typed fields. The public constructor scans the
 * tree once against a table of view ids, and the private constructor passes the found views to the
 * parent. A single dirty flag tracks whether a rebind is pending. No variables or observed fields
 * are handled, so a rebind only clears that flag.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class WindowDatePickerBindingImpl extends WindowDatePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array. Slot 0 is read as the root LinearLayout,
        // so ids start at 1, and these numbers decide which cast in the private constructor
        // receives which view.
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
        sViewsWithIds.put(R.id.year, 4);
        sViewsWithIds.put(R.id.month, 5);
        sViewsWithIds.put(R.id.day, 6);
        sViewsWithIds.put(R.id.timing, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set, and invalidateAll in the constructor resets it to 1. Any non-zero
     * value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    public WindowDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the seven mapped ids plus slot 0 for the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WindowDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change. Casts follow the parent's parameter order, not slot order: slot 6 from R.id.day
        // is the third WheelView argument, and slot 4 from R.id.year is the last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.obrora.piker.WheelView) bindings[6]
            , (com.obrora.piker.WheelView) bindings[5]
            , (com.obrora.piker.WheelView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.obrora.piker.WheelView) bindings[4]
            );
        // The root has no parent field, so it is kept here. Its tag is cleared, then
        // setRootTag(root) links the root view back to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags takes this object's lock, so the set, check and clear
        // stay consistent across threads.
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
        // Stores nothing: any id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag, so hasPendingBindings becomes
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is no change to report.
        return false;
    }

}
