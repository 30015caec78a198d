/*
 * Concrete binding for act_diary_cover. mapBindings fills a 14-slot array, with the root
 * LinearLayout in slot 0 and the views with ids in slots 1 to 13, and the constructor casts each
 * slot and passes it to the base class in parameter order. The layout has no variables or observed
 * fields, so the binding logic only records whether the first pass is still pending, and a pass
 * just clears that flag.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class ActDiaryCoverBindingImpl extends ActDiaryCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are the slots the constructor reads: rv_view in slot 1 becomes recyclerView,
        // iv_cover_default in slot 3 becomes coverDefaultImage, and ll_cover in slot 10 becomes
        // coverLayout. The 14 given to mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_view, 1);
        sViewsWithIds.put(R.id.ll_default, 2);
        sViewsWithIds.put(R.id.iv_cover_default, 3);
        sViewsWithIds.put(R.id.tv_cover_default, 4);
        sViewsWithIds.put(R.id.tv_status_default, 5);
        sViewsWithIds.put(R.id.ll_hospital, 6);
        sViewsWithIds.put(R.id.iv_cover_hospital, 7);
        sViewsWithIds.put(R.id.tv_cover_hospital, 8);
        sViewsWithIds.put(R.id.tv_status_hospital, 9);
        sViewsWithIds.put(R.id.ll_cover, 10);
        sViewsWithIds.put(R.id.iv_cover_user, 11);
        sViewsWithIds.put(R.id.tv_cover_user, 12);
        sViewsWithIds.put(R.id.tv_status_user, 13);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActDiaryCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActDiaryCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order, and each cast must match the view's type in the
        // layout, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[8]
            , (com.obrora.CompatTextView) bindings[12]
            , (com.obrora.CompatTextView) bindings[5]
            , (com.obrora.CompatTextView) bindings[9]
            , (com.obrora.CompatTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then attaches this binding to the root so DataBindingUtil can
        // find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit covers everything; requestRebind then schedules executeBindings.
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
            mDirtyFlags = 0;
        }
    }
}
