/*
 * Creates the activity_main binding by mapping ten view ids to slots 1 to 10 of an eleven-slot
 * array, with the RelativeLayout root in slot 0. The private constructor then passes those views
 * to the parent constructor. No variables or observed fields exist, so one dirty bit, 0x1, records
 * a pending full rebind. The constructor raises it through invalidateAll, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Slot numbers follow the layout's view order and must match the casts in the private
        // constructor. For example, unread_doctor sits at 4, between tab one at 3 and tab two at
        // 5.
        viewIds.put(R.id.home_main_container, 1);
        viewIds.put(R.id.home_bar_view, 2);
        viewIds.put(R.id.home_tab_one, 3);
        viewIds.put(R.id.unread_doctor, 4);
        viewIds.put(R.id.home_tab_two, 5);
        viewIds.put(R.id.home_tab_three, 6);
        viewIds.put(R.id.home_tab_four, 7);
        viewIds.put(R.id.unread_user, 8);
        viewIds.put(R.id.home_tab_five, 9);
        viewIds.put(R.id.home_divider_view, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are ordered alphabetically by field name, so slots are read out of
        // order. For example, homeTabFive takes slot 9 and homeTabOne takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.obrora.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (com.android.jxr.common.widgets.DrawableTextView) bindings[9]
            , (com.android.jxr.common.widgets.DrawableTextView) bindings[7]
            , (com.android.jxr.common.widgets.DrawableTextView) bindings[3]
            , (com.android.jxr.common.widgets.DrawableTextView) bindings[6]
            , (com.android.jxr.common.widgets.DrawableTextView) bindings[5]
            , (com.android.jxr.im.uikit.component.UnreadCountTextView) bindings[4]
            , (com.android.jxr.im.uikit.component.UnreadCountTextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root after the root's own tag is cleared, so the binding can
        // be recovered from the root view.
        setRootTag(root);
        // The field initializer set every bit. This call narrows the flags to 0x1 and requests the
        // first pass.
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
            // Any non-zero value counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change raises a flag.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
