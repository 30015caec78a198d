/*
 * Concrete binding for patient_data. The public constructor walks the inflated hierarchy once
 * through mapBindings, collecting the root and fifteen id-mapped views into an array, and the
 * private constructor casts that array into the base-class fields. There are no variables or
 * observed fields, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just clears it. Construction ends by storing this binding on the root and marking it dirty.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.patientdata.view.EditContentLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrora.CompatTextView;

public class PatientDataBindingImpl extends PatientDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is kept for the
     * layout root, so ids start at 1. For example, R.id.tv_input_num maps to 6, so bindings[6] is
     * later cast to CompatTextView and stored as tvInputNum.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_Layout, 1);
        sViewsWithIds.put(R.id.scroll_layout, 2);
        sViewsWithIds.put(R.id.et_remark_name, 3);
        sViewsWithIds.put(R.id.delete_view, 4);
        sViewsWithIds.put(R.id.count_size_ll, 5);
        sViewsWithIds.put(R.id.tv_input_num, 6);
        sViewsWithIds.put(R.id.price_info, 7);
        sViewsWithIds.put(R.id.doctor_info, 8);
        sViewsWithIds.put(R.id.stage_info, 9);
        sViewsWithIds.put(R.id.programme_info, 10);
        sViewsWithIds.put(R.id.disease_info, 11);
        sViewsWithIds.put(R.id.et_remark_other, 12);
        sViewsWithIds.put(R.id.tv_input_num2, 13);
        sViewsWithIds.put(R.id.frame_layout, 14);
        sViewsWithIds.put(R.id.photo_rv, 15);
    }

    /**
     * The array size of 16 is the root slot plus the fifteen mapped ids; it must be more than the
     * highest index in sViewsWithIds, which is 15.
     */
    public PatientDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type in its slot, or construction throws
     * ClassCastException. Slot 0, the layout root, becomes rootLayout.
     */
    private PatientDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (EditContentLayout) bindings[11]
            , (EditContentLayout) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[12]
            , (FrameLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (EditContentLayout) bindings[7]
            , (EditContentLayout) bindings[10]
            , (SmartRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[2]
            , (EditContentLayout) bindings[9]
            , (CompatTextView) bindings[6]
            , (CompatTextView) bindings[13]
            );
        // Removes the tag that the layout left on the root view, so that setRootTag can store this
        // binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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

    /**
     * Accepts any variable id and returns true without storing anything.
     */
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Java runs this initializer after the super constructor returns
     * and before the constructor body, so invalidateAll in the body then narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
