/*
 * Copies the bindable text string into textView. setTextValue stores it and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears the bits and applies the text when either is
 * set. No observable is registered, so onFieldChange has nothing to handle.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// DataBinding 注解处理器生成的数据绑定类
public class ItemUpdateBindingImpl extends ItemUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // state
    // mDirtyFlags 用于标志 textValue 是否更新
    private long mDirtyFlags = -1L;

    public ItemUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: 0 is the root FrameLayout and 1 is textView. No view needs an id entry, so
        // sViewsWithIds stays null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludedLayouts, sViewsWithIds));
    }
    private ItemUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because the text is a plain String with no change events to
        // register for.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0]; // 先取 FrameLayout
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        // 设置 bindingObj.setRootTag(root)
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 成员方法，判断数据是否有更新
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 对外暴露的 Variable 变量，这里是 textValue
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 为 textValue 变量的 id
        if (30 == variableId) {
            setTextValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextValue(@Nullable String TextValue) {
        // 更新 DataBinding 变量值
        this.mTextValue = TextValue;
        synchronized(this) {
            // Bit 0x1 is set before the rebind request, so the value stored here reaches textView
            // on the next pass even if it equals the old text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();// 通知重新绑定
    }

    // 根据脏标记把 textValue 更新到视图
    @Override
    public void executeBindings() {
        // 取出并清空脏标记
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits, so a new text (0x1) or a full refresh (0x2) pushes the
        // current value. A null value is passed to the adapter unchanged.
        java.lang.String TextValue = this.mTextValue;

        // 与脏标记按位与，结果为 0 即没有更新
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // 将 textValue 设置到 textView
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, TextValue);
        }
    }

    // 监听变量变化
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since this binding registers no fields.
        return false;
    }
}
