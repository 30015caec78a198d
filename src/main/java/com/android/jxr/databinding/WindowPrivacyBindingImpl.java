/*
 * Concrete binding for window_privacy. A static three-entry table tells mapBindings where to store
 * each view, and the private constructor passes the entries to the base class by position. It
 * keeps slot 0 as a private LinearLayout. invalidateAll marks the binding dirty and requests a
 * rebind; executeBindings only clears that mark.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;

/**
 * 此类是{@link WindowPrivacyBinding}的具体实现
 */
public class WindowPrivacyBindingImpl extends WindowPrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot order follows this table, not the constructor. recycler_view is slot 1 but is the
        // last argument passed to the base class.
        viewIdMap.put(R.id.recycler_view, 1);
        viewIdMap.put(R.id.decline_btn, 2);
        viewIdMap.put(R.id.agree_btn, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll sets it to 0x1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    /**
     * 按 id 查找根视图下的各个视图并进行绑定
     *
     * @param bindingComponent 数据绑定的组件
     * @param root             需要绑定的根视图
     */
    public WindowPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private WindowPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to agreeView, slot 2 to declineView and slot 1 to recyclerView. A view of
        // another type at one of those ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (CompatTextView) bindings[3],
                (CompatTextView) bindings[2], (MultiTypeRecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on slot 0's view. setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the only effect, so no view changes when bindings run.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
