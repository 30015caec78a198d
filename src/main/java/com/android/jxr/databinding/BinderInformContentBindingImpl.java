/*
 * Binds a ReportReasonsVo variable to the text of reasonsView. setVariable routes the variable id
 * to setReportReasons, which stores the object, sets dirty bit 0x1, notifies listeners and
 * schedules a rebind. executeBindings copies and clears the flags under the lock and, if either
 * bit is set, writes the object's getReportReasons value into reasonsView. With no id map,
 * mapBindings places the FrameLayout root in slot 0 and reasonsView in slot 1 by the layout's
 * binding tags.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrora.CompatTextView;

public class BinderInformContentBindingImpl extends BinderInformContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BinderInformContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the root and slot 1 holds reasonsView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private BinderInformContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on both bound views, after which setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.reasonsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, 0x2; together with the variable bit 0x1 it forms the
            // mask 0x3 that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the variable id of reportReasons
        if (24 == variableId) {
            setReportReasons((com.bean.ReportReasonsVo) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false, so the caller knows the
            // variable does not belong here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReportReasons(@Nullable com.bean.ReportReasonsVo ReportReasons) {
        // The field is written before the flag is set, so the rebind this schedules reads the new
        // object.
        this.mReportReasons = ReportReasons;
        synchronized (this) {
            // OR keeps bit 0x2 if a full rebind is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property-change callbacks that this property changed, before the
        // rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during the rest of
        // this method sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bean.ReportReasonsVo reportReasons = mReportReasons;
        java.lang.String reportReasonsReportReasons = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // text is written even while reportReasons is null; after only setReportReasons the flags
        // are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null object leaves the string null, so the view receives null text.
            if (reportReasons != null) {
                // read reportReasons.reportReasons
                reportReasonsReportReasons = reportReasons.getReportReasons();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the view's
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonsView, reportReasonsReportReasons);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportReasons
        flag 1 (0x2L): null
    flag mapping end*/
}
