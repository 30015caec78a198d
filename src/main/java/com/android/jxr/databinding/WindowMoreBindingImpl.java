/*
 * Concrete binding for window_more. A static id-to-slot table drives ViewDataBinding.mapBindings,
 * and the resulting array is unpacked into the base class fields. A single dirty flag tracks
 * whether a rebind is pending. The constructor ends with invalidateAll, which marks the binding
 * dirty and requests a rebind. executeBindings later clears the flag without touching any view.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

/**
 * 此类是{@link WindowMoreBinding}的具体实现
 */
public class WindowMoreBindingImpl extends WindowMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each value is an index into the mapBindings array and must stay below the count 4. Slot
        // 0 is left for the root, so R.id.back_tv lands in bindings[1] and becomes backView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back_tv, 1);
        viewIdMap.put(R.id.restart_tv, 2);
        viewIdMap.put(R.id.start_new_tv, 3);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    /**
     * Looks up the views under the root by id and binds them
     * 按 id 查找根视图下的各个视图并进行绑定
     *
     * @param bindingComponent the {@link androidx.databinding.DataBindingComponent}
     *                         意思是数据绑定的组件
     * @param root             the root view for bind
     *                         绑定视图的根视图
     */
    public WindowMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private WindowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes arguments by position. Slots 1, 2 and 3 go to backView,
        // restartView and startNewView, and slot 0 goes to rootLayout. A view of another type at
        // one of those ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (CompatTextView) bindings[1],
                (CompatTextView) bindings[2], (RelativeLayout) bindings[0], (CompatTextView) bindings[3]);
        // Clears the tag on the view in slot 0 after lookup. setRootTag then attaches this binding
        // to root.
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value, so no variable changes what
        // this binding shows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
