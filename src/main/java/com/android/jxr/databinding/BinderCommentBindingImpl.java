/*
 * Connects the binder_comment layout to BinderCommentBinding. A static map gives each child id a
 * slot, mapBindings fills a nine-slot array from the inflated tree, and the private constructor
 * passes those slots to the superclass by position. There are no variables or observed fields, so
 * a rebind only resets the dirty flag and the views keep whatever the caller sets on them
 * directly.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.video.widget.CommentView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public class BinderCommentBindingImpl extends BinderCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 8 come from this map and slot 0 is the root, which is why mapBindings is
        // given nine slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.head_view, 1);
        viewIdMap.put(R.id.name_view, 2);
        viewIdMap.put(R.id.description_view, 3);
        viewIdMap.put(R.id.comment_like_view, 4);
        viewIdMap.put(R.id.comment_view, 5);
        viewIdMap.put(R.id.comment_parent_view, 6);
        viewIdMap.put(R.id.replay_view, 7);
        viewIdMap.put(R.id.delete_view, 8);
    }

    public BinderCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private BinderCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views sorted by field name, not by slot. For example,
        // commentLikeView receives slot 4 and commentParentView slot 6. Each cast must match the
        // view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (CompatTextView) bindings[4]
                , (CommentView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (CompatTextView) bindings[5]
                , (CompatTextView) bindings[8]
                , (CompatTextView) bindings[3]
                , (RoundedImageView) bindings[1]
                , (CompatTextView) bindings[2]
                , (CompatTextView) bindings[7]
        );
        // Clears the root layout's tag, after which setRootTag records this binding on the root.
        this.commentRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x1, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the field
            // starts as all ones and the constructor leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, since the count passed up is 0, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
