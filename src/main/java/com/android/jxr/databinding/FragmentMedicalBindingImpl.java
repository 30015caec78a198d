/*
 * Concrete FragmentMedicalBinding in which mapBindings fills a nine-slot array: the root
 * NestedScrollView goes in slot 0 and the eight mapped ids go in slots 1 to 8. The constructor
 * casts each slot into the parent's parameter order, clears the root's tag, records the binding on
 * the root and marks everything dirty. No variables or observed fields exist, so executeBindings
 * only resets the dirty flag.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class FragmentMedicalBindingImpl extends FragmentMedicalBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, not the constructor's parameter order. For example,
        // allView is the first argument but reads bindings[2], and hint_title, slot 1, is the
        // fifth argument.
        sViewsWithIds.put(R.id.hint_title, 1);
        sViewsWithIds.put(R.id.all_view, 2);
        sViewsWithIds.put(R.id.reset_view, 3);
        sViewsWithIds.put(R.id.delete_view, 4);
        sViewsWithIds.put(R.id.sort_view, 5);
        sViewsWithIds.put(R.id.date_view, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.medical_rv, 8);
    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentMedicalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMedicalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view mapped to that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CompatTextView) bindings[2]
            , (CompatTextView) bindings[7]
            , (FrameLayout) bindings[6]
            , (CompatTextView) bindings[4]
            , (CompatTextView) bindings[1]
            , (MultiTypeRecyclerView) bindings[8]
            , (CompatTextView) bindings[3]
            , (CompatTextView) bindings[5]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty flag 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Checked under the lock so a concurrent invalidateAll or executeBindings cannot
            // interleave with the read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
