/*
 * Wires the map_fragment view tree into MapFragmentBinding's fields without any data expressions.
 * The constructor maps 29 slots, with slot 0 the root and slots 1 to 28 assigned by view id from
 * sViewsWithIds. It hands them to the superclass and schedules one binding pass that only clears
 * the dirty flag. After that pass, hasPendingBindings returns false until invalidateAll runs
 * again.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

// DataBinding 注解处理器生成的数据绑定类
public class MapFragmentBindingImpl extends MapFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 用于存放 <include> 标签的 layout id
        sIncludedLayouts = null;
        // 用于存放 id 属性
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 28, and the constructor's casts read the same
        // numbers, so a slot changed here must also change there.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.back_tv, 2);
        sViewsWithIds.put(R.id.current_city_tv, 3);
        sViewsWithIds.put(R.id.location_iv, 4);
        sViewsWithIds.put(R.id.content_rl, 5);
        sViewsWithIds.put(R.id.st_fr, 6);
        sViewsWithIds.put(R.id.line_rv, 7);
        sViewsWithIds.put(R.id.permission_title_tv, 8);
        sViewsWithIds.put(R.id.permission_content_tv, 9);
        sViewsWithIds.put(R.id.hospital_kind_rv, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.hospital_rv, 12);
        sViewsWithIds.put(R.id.no_data_iv, 13);
        sViewsWithIds.put(R.id.no_data_tv, 14);
        sViewsWithIds.put(R.id.rv_hospital_detail, 15);
        sViewsWithIds.put(R.id.close_iv, 16);
        sViewsWithIds.put(R.id.hospital_name, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_nature, 19);
        sViewsWithIds.put(R.id.tv_level, 20);
        sViewsWithIds.put(R.id.tv_hospital_home, 21);
        sViewsWithIds.put(R.id.hospital_iv, 22);
        sViewsWithIds.put(R.id.ll_tag, 23);
        sViewsWithIds.put(R.id.tv_rate, 24);
        sViewsWithIds.put(R.id.tv_inCycles, 25);
        sViewsWithIds.put(R.id.tv_average, 26);
        sViewsWithIds.put(R.id.tv_service_count, 27);
        sViewsWithIds.put(R.id.tv_diary_count, 28);
    }
    // state
    // mDirtyFlags 用于标志绑定是否需要更新
    private long mDirtyFlags = -1L;

    public MapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 29 is one more than the highest id slot, which leaves slot 0 for the view cast to
        // rootView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, sIncludedLayouts, sViewsWithIds));
    }
    private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because there is no observable to register, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[22]
            , (androidx.recyclerview.widget.MultiTypeRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.MultiTypeRecyclerView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            );
        // rootView's tag is cleared once it has been mapped, then setRootTag records this binding
        // on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1. invalidateAll sets it to 0x1 and requests the pass that resets
        // it to 0.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and 0x1 is the only bit this
                // class sets after construction.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    // 没有绑定表达式，只清空脏标记
    public void executeBindings() {
        // Only the flag reset is needed, under the same lock that invalidateAll and
        // hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // 监听变量变化
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
