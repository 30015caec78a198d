/*
 * Concrete binding for fragment_medical_details. The public constructor walks the inflated tree
 * once with mapBindings, using sViewsWithIds to put each view with an id at a fixed slot, and the
 * private constructor casts those slots into the parent's fields. The layout has no expressions or
 * variables, so mDirtyFlags only carries a single bit that invalidateAll sets and executeBindings
 * clears without touching any view.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.calendar.CalendarLayout;
import com.obrora.calendar.CalendarView;

public class FragmentMedicalDetailsBindingImpl extends FragmentMedicalDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids occupy 1
     * through 17 and mapBindings is asked for 18 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_parent, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.name_view, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.im_button, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.date_view, 7);
        sViewsWithIds.put(R.id.date_parent, 8);
        sViewsWithIds.put(R.id.date_text, 9);
        sViewsWithIds.put(R.id.all_view, 10);
        sViewsWithIds.put(R.id.calendarLayout, 11);
        sViewsWithIds.put(R.id.calendarView, 12);
        sViewsWithIds.put(R.id.content_parent, 13);
        sViewsWithIds.put(R.id.down_view, 14);
        sViewsWithIds.put(R.id.scroll_layout, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
        sViewsWithIds.put(R.id.containerView, 17);
    }

    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMedicalDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and becomes parentView, with its tag cleared. setRootTag stores this
     * binding on the root view so it can be looked up from the view, and invalidateAll then marks
     * the binding dirty and requests a rebind.
     */
    private FragmentMedicalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CompatTextView) bindings[10]
            , (CalendarLayout) bindings[11]
            , (CalendarView) bindings[12]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[8]
            , (CompatTextView) bindings[9]
            , (CompatTextView) bindings[7]
            , (LinearLayout) bindings[14]
            , (CompatTextView) bindings[16]
            , (CompatTextView) bindings[5]
            , (RoundedImageView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (CompatTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (NestedScrollView) bindings[15]
            , (RelativeLayout) bindings[1]
            );
        this.parentView.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is updated here; clearing the flags under the lock is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
