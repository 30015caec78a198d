/*
 * Fills ActWriteDiaryBinding from the act_write_diary view tree. A static table gives twenty-eight
 * view IDs slots 1 to 28, and the public constructor collects the views into a 29-slot array with
 * the root NestedScrollView at slot 0. The private constructor hands the slots to the superclass
 * in its parameter order. A lock-guarded dirty-flag long tracks pending bindings: invalidateAll
 * sets it and executeBindings clears it, and with no variables or observed fields a rebind does
 * nothing else.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class ActWriteDiaryBindingImpl extends ActWriteDiaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are what the constructor's bindings indexes refer to, so renumbering
        // one means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_issue, 4);
        sViewsWithIds.put(R.id.rv_image, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.tv_title_num, 7);
        sViewsWithIds.put(R.id.et_content, 8);
        sViewsWithIds.put(R.id.tv_content_num, 9);
        sViewsWithIds.put(R.id.rv_talkabout, 10);
        sViewsWithIds.put(R.id.ll_list, 11);
        sViewsWithIds.put(R.id.rl_data_select, 12);
        sViewsWithIds.put(R.id.tv_data, 13);
        sViewsWithIds.put(R.id.rl_moon_select, 14);
        sViewsWithIds.put(R.id.tv_moon, 15);
        sViewsWithIds.put(R.id.iv_moon, 16);
        sViewsWithIds.put(R.id.rl_moments_select, 17);
        sViewsWithIds.put(R.id.iv_moments, 18);
        sViewsWithIds.put(R.id.tv_moments_name, 19);
        sViewsWithIds.put(R.id.rl_permission_select, 20);
        sViewsWithIds.put(R.id.tv_permission, 21);
        sViewsWithIds.put(R.id.rl_place_select, 22);
        sViewsWithIds.put(R.id.tv_place, 23);
        sViewsWithIds.put(R.id.root_view, 24);
        sViewsWithIds.put(R.id.emoji, 25);
        sViewsWithIds.put(R.id.tag, 26);
        sViewsWithIds.put(R.id.size, 27);
        sViewsWithIds.put(R.id.complete, 28);
    }

    public ActWriteDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root in slot 0 plus the 28 IDs of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActWriteDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted parameters, so indexes jump: complete is
        // slot 28, emoji 25 and et_content 8. Slot 24 (root_view) becomes rlTool, and slot 0, the
        // root, becomes scrollView.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[28]
            , (com.obrora.ImageView) bindings[25]
            , (com.obrora.CompatEditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.obrora.ImageView) bindings[18]
            , (com.obrora.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.MultiTypeRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.obrora.ImageView) bindings[27]
            , (com.obrora.ImageView) bindings[26]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[9]
            , (com.obrora.CompatTextView) bindings[13]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[19]
            , (com.obrora.CompatTextView) bindings[15]
            , (com.obrora.CompatTextView) bindings[21]
            , (com.obrora.CompatTextView) bindings[23]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.obrora.CompatTextView) bindings[7]
            );
        // There is no separate root field here. The root is the superclass's scrollView, so its
        // tag is cleared through that field before setRootTag stores this binding on root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks bindings pending. requestRebind then schedules
                // executeBindings, which clears it.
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
        // Only clears the flag, since with no variables there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
