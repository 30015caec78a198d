/*
 * Binds the test screen's views once, at construction, and keeps only a dirty flag because no
 * expression is evaluated. The public constructor asks mapBindings for a nine-slot array, which
 * uses sViewsWithIds to put each view that has an id at its index. The private constructor casts
 * those slots to their view types and hands them to the superclass. invalidateAll sets the flag
 * and requests a rebind; executeBindings later clears it, and until then hasPendingBindings
 * reports true.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatEditText;
import com.obrora.CompatTextView;

/**
 * Maps the views of {@code fragment_test} and tracks pending rebinds in {@link #mDirtyFlags}.
 */
public class FragmentTestBindingImpl extends FragmentTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its slot in the bindings array; slot 0 holds the root, so
        // the entries run from 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_view, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.selectView, 3);
        sViewsWithIds.put(R.id.diaryView, 4);
        sViewsWithIds.put(R.id.funView, 5);
        sViewsWithIds.put(R.id.piker3, 6);
        sViewsWithIds.put(R.id.piker2, 7);
        sViewsWithIds.put(R.id.editWindow, 8);
    }

    @NonNull
    private final NestedScrollView rootView;

    private long mDirtyFlags;

    public FragmentTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: diaryView is slot 4
        // in the table, so bindings[4] comes first. The 0 is the count of observed local fields,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (CompatTextView) bindings[4], (CompatEditText) bindings[2], (CompatTextView) bindings[8], (CompatTextView) bindings[5], (LinearLayout) bindings[1], (CompatTextView) bindings[7], (CompatTextView) bindings[6], (CompatTextView) bindings[3]);
        // invalidateAll, below, overwrites this with 0x1 before the constructor returns.
        mDirtyFlags = -1L;
        this.rootView = (NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the pending flags; this layout has no bound expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }
}
