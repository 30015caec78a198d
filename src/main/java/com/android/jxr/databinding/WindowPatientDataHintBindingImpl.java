/*
 * Concrete binding for window_patient_data_hint. A static table maps 22 view ids to slots 1
 * through 22, and ViewDataBinding.mapBindings fills a 23-entry array. The private constructor
 * hands the entries to the base class by position and keeps slot 0 as a private RelativeLayout
 * field. A dirty flag, set by invalidateAll and cleared by executeBindings, is the binding's only
 * state. Executing bindings changes no view content.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.patientdata.view.ShowContentLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 此类是{@link WindowPatientDataHintBinding}的具体实现
 */
public class WindowPatientDataHintBindingImpl extends WindowPatientDataHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each value is an index into the mapBindings result. The count 23 passed in the
        // constructor must exceed the largest value, 22, or that view has no slot.
        viewIdMap.put(R.id.frame_fl, 1);
        viewIdMap.put(R.id.main_ll, 2);
        viewIdMap.put(R.id.head_rl, 3);
        viewIdMap.put(R.id.close_tv, 4);
        viewIdMap.put(R.id.edit_tv, 5);
        viewIdMap.put(R.id.refresh_Layout, 6);
        viewIdMap.put(R.id.main_content_ll, 7);
        viewIdMap.put(R.id.patient_data_ll, 8);
        viewIdMap.put(R.id.name_sl, 9);
        viewIdMap.put(R.id.price_sl, 10);
        viewIdMap.put(R.id.doctor_sl, 11);
        viewIdMap.put(R.id.stage_sl, 12);
        viewIdMap.put(R.id.programme_sl, 13);
        viewIdMap.put(R.id.disease_sl, 14);
        viewIdMap.put(R.id.other_sl, 15);
        viewIdMap.put(R.id.tv_image, 16);
        viewIdMap.put(R.id.no_image_tv, 17);
        viewIdMap.put(R.id.choose_tv, 18);
        viewIdMap.put(R.id.photo_rv, 19);
        viewIdMap.put(R.id.center_content_ll, 20);
        viewIdMap.put(R.id.go_edit_ll, 21);
        viewIdMap.put(R.id.send_tv, 22);
    }

    /**
     * Slot 0 of the lookup array. It is private here, unlike the base class fields.
     */
    @NonNull
    private final RelativeLayout rootLayout;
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
    public WindowPatientDataHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is slot 0 plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private WindowPatientDataHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[20] is the view with id center_content_ll and becomes
        // centerContentLayout, the first view argument. Any cast throws ClassCastException if the
        // view at that id has another type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[20],
                (TextView) bindings[18], (TextView) bindings[4], (ShowContentLayout) bindings[14],
                (ShowContentLayout) bindings[11], (TextView) bindings[5], (FrameLayout) bindings[1],
                (LinearLayout) bindings[21], (RelativeLayout) bindings[3], (LinearLayout) bindings[7],
                (RelativeLayout) bindings[2], (ShowContentLayout) bindings[9], (TextView) bindings[17],
                (ShowContentLayout) bindings[15], (LinearLayout) bindings[8], (RecyclerView) bindings[19],
                (ShowContentLayout) bindings[10], (ShowContentLayout) bindings[13], (SmartRefreshLayout) bindings[6],
                (TextView) bindings[22], (ShowContentLayout) bindings[12], (TextView) bindings[16]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag left on the slot-0 view before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flag to 0. No view is read or written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
