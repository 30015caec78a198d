/*
 * Concrete binding for window_tag_add. A static table maps twelve ids to slots 1 through 12, and
 * mapBindings fills a 13-entry array. The private constructor passes that array to the base class
 * by position, with slot 0 becoming contentLayout. The dirty flag is set by invalidateAll and
 * cleared by executeBindings. No view content changes when bindings execute.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;

/**
 * 此类是{@link WindowTagAddBinding}的具体实现
 */
public class WindowTagAddBindingImpl extends WindowTagAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots interleave tabs and separators: tab1 is 2, view1 is 3, and so on up to view5 at
        // 11. tag_rv takes 12.
        viewIdMap.put(R.id.close_view, 1);
        viewIdMap.put(R.id.tab1, 2);
        viewIdMap.put(R.id.view1, 3);
        viewIdMap.put(R.id.tab2, 4);
        viewIdMap.put(R.id.view2, 5);
        viewIdMap.put(R.id.tab3, 6);
        viewIdMap.put(R.id.view3, 7);
        viewIdMap.put(R.id.tab4, 8);
        viewIdMap.put(R.id.view4, 9);
        viewIdMap.put(R.id.tab5, 10);
        viewIdMap.put(R.id.view5, 11);
        viewIdMap.put(R.id.tag_rv, 12);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * 按 id 查找根视图下的各个视图并进行绑定
     *
     * @param bindingComponent 数据绑定的组件
     * @param root             需要绑定的根视图
     */
    public WindowTagAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private WindowTagAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[7] is the view with id view3 and becomes separator3View. A view of
        // another type at one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (CompatTextView) bindings[1],
                (LinearLayout) bindings[0], (CompatTextView) bindings[2], (CompatTextView) bindings[4],
                (CompatTextView) bindings[6], (CompatTextView) bindings[8], (CompatTextView) bindings[10],
                (RefreshRecyclerView) bindings[12], (View) bindings[3], (View) bindings[5],
                (View) bindings[7], (View) bindings[9], (View) bindings[11]);
        // Clears the tag on contentLayout, the slot-0 view, before setRootTag attaches this
        // binding to root.
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        // Asks the library to schedule a later call to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after any later
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flag to 0. No view is touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
