/*
 * Shows one examination project's name in a text view and repeats that step whenever the project
 * is replaced. setProject stores the project, sets bit 0x1 of mDirtyFlags, notifies listeners of
 * property 8 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under the lock, and if either bit was set it reads the name from the current
 * project and writes it to foldText. Every read and write of mDirtyFlags happens inside a
 * synchronized block.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.ExaminationProjectVos;
import com.obrora.CompatTextView;

/**
 * Maps the views of {@code view_item_fold} and tracks pending rebinds in {@link #mDirtyFlags}.
 */
public class ViewItemFoldBindingImpl extends ViewItemFoldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public ViewItemFoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the LinearLayout root and slot 1 is the text view, and
        // sViewsWithIds, being null, supplies neither.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewItemFoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CompatTextView) bindings[1], (LinearLayout) bindings[0]);
        mDirtyFlags = -1L;
        this.foldText.setTag(null);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "project" variable
        if (8 == variableId) {
            setProject((ExaminationProjectVos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProject(@Nullable com.bean.ExaminationProjectVos project) {
        // The field is set before the flag, so a rebind that sees the bit also sees the new
        // project.
        this.project = project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Shows the project's name in {@code foldText} when the project or the whole binding changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String foldTextProjectHealthExaminationProjectName = null;

        synchronized(this) {
            // Copying and clearing in one locked step means a setProject arriving mid-pass sets
            // the bit again and brings another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExaminationProjectVos project = this.project;

        // Mask 0x3 covers both bits: after construction the flags are 0x2, a later setProject
        // makes them 0x3, and either value passes. A null project leaves the name null, and
        // foldText is set from that null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (project != null) {
                foldTextProjectHealthExaminationProjectName = project.getHealthExaminationProjectName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.foldText, foldTextProjectHealthExaminationProjectName);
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
            // This assignment replaces a pending 0x1 rather than adding to it, and executeBindings
            // treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }
}
