/*
 * Concrete binding for view_tx_control. The public constructor collects the root and fifteen
 * id-mapped views in one pass through mapBindings, and the private constructor casts the resulting
 * array slots into the base-class fields. There are no variables or observed fields, so the dirty
 * flag only marks whether a rebind is pending, and executeBindings clears it. Construction
 * finishes by storing this binding on the root and marking it dirty.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.common.widgets.DrawableTextView;
import com.android.jxr.im.uikit.component.view.FoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class ViewTxControlBindingImpl extends ViewTxControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot numbers that mapBindings uses, with slot 0 for the root. For example,
     * R.id.current maps to 9, so bindings[9] is cast to CompatTextView and becomes currentTimeView
     * through the base constructor's current parameter.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_view, 1);
        sViewsWithIds.put(R.id.shadow_view, 2);
        sViewsWithIds.put(R.id.video_play_view, 3);
        sViewsWithIds.put(R.id.user_parent_view, 4);
        sViewsWithIds.put(R.id.user_img_view, 5);
        sViewsWithIds.put(R.id.user_name_view, 6);
        sViewsWithIds.put(R.id.user_fold_view, 7);
        sViewsWithIds.put(R.id.progress_control_view, 8);
        sViewsWithIds.put(R.id.current, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.total, 11);
        sViewsWithIds.put(R.id.bottom_view, 12);
        sViewsWithIds.put(R.id.praise_view, 13);
        sViewsWithIds.put(R.id.comment_view, 14);
        sViewsWithIds.put(R.id.more_view, 15);
    }

    /**
     * Sixteen slots cover the root plus indices 1 to 15; the size must be more than the largest
     * index in sViewsWithIds.
     */
    public ViewTxControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the layout root and becomes rootLayout. Slot 2 is cast only to View, so shadowView
     * accepts whatever view type the layout uses there.
     */
    private ViewTxControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (DrawableTextView) bindings[14]
            , (CompatTextView) bindings[9]
            , (ImageView) bindings[15]
            , (DrawableTextView) bindings[13]
            , (SeekBar) bindings[10]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (View) bindings[2]
            , (RoundedImageView) bindings[1]
            , (CompatTextView) bindings[11]
            , (FoldTextView) bindings[7]
            , (RoundedImageView) bindings[5]
            , (CompatTextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[3]
            );
        // Removes the tag that the layout placed on the root, so setRootTag can store this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the scheduled
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use when they
     * write it.
     */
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
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first. This initializer runs after super returns and before the
     * constructor body, so invalidateAll then narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
