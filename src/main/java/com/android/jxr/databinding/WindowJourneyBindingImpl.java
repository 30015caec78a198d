/*
 * Concrete binding for the journey layout. A static table gives each of the seven view ids a slot,
 * and the constructor maps the inflated tree into those slots, passes the seven views to the
 * superclass and keeps the root LinearLayout itself. Rebinding is tracked by one dirty-flag field,
 * and since there are no expressions, executing bindings only resets it.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class WindowJourneyBindingImpl extends WindowJourneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 7, and slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.pop_close_icon, 1);
        sViewsWithIds.put(R.id.pop_title_view, 2);
        sViewsWithIds.put(R.id.pop_label_view, 3);
        sViewsWithIds.put(R.id.pop_label_view1, 4);
        sViewsWithIds.put(R.id.pop_label_view2, 5);
        sViewsWithIds.put(R.id.pop_label_view3, 6);
        sViewsWithIds.put(R.id.next_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowJourneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WindowJourneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: nextBtn comes
        // first and takes bindings[7], the slot given to R.id.next_btn.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[7]
            , (com.obrora.ImageView) bindings[1]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[5]
            , (com.obrora.CompatTextView) bindings[6]
            , (com.obrora.CompatTextView) bindings[2]
            );
        // The root is not a superclass field, so this class keeps it. Its tag is cleared before
        // setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value marks bindings as pending until requestRebind leads to
                // executeBindings.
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
            // With nothing to bind, only the flag is reset, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // non-zero while bindings are pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
