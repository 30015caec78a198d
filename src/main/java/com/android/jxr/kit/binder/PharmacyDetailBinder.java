/*
 * Binds a read-only medication-change row into the shared binder_item_pharmacy layout from a
 * MedicineContentEntity: drug icon, name, time text, and an operation label with a matching icon.
 * Swipe and the expand arrow are turned off, the course row is always shown, and tapping the drug
 * image opens its web detail page after debouncing.
 */
package com.android.jxr.kit.binder;

import android.view.View;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderItemPharmacyBinding;
import com.android.jxr.web.WebFragment;
import com.bean.MedicineContentEntity;
import com.common.base.BaseItemViewBinder;

import app.image.ImageLoader;
import app.image.StateViewHelper;
import app.image.ViewUtils;
import app.util.ClickDebouncer;

public class PharmacyDetailBinder extends BaseItemViewBinder<MedicineContentEntity, BinderItemPharmacyBinding> {

    @Override
    public void onBindItem(int position, int layoutPosition, MedicineContentEntity data, BinderItemPharmacyBinding mBind) {

        StateViewHelper.bind(new StateViewHelper.StateViewConfig(
                context, 1775818730, 64542698, 8, 3, false), mBind.swipeMenu);

        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(mBind.ivDrug, data.getDrugIcon());
        mBind.tvDrugContent.setText(data.time());
        mBind.tvDrugName.setText(data.getDrugName());
        mBind.ivShowItem.setVisibility(View.GONE);
        mBind.rlView.setVisibility(View.VISIBLE);
        mBind.swipeMenu.setSwipeEnable(false);
        mBind.tvIconName.setText(data.getOperateType());
        // "新增" picks the add icon, "删除" the delete icon, and every other non-null value the update
        // icon.
        int res = data.getOperateType().equals("新增") ? R.mipmap.pharmacy_add_icon : data.getOperateType().equals("删除") ? R.mipmap.pharmacy_del_icon : R.mipmap.pharmacy_up_icon;
        mBind.ivIcon.setImageResource(res);
        mBind.ivDrug.setOnClickListener(v -> onDrugClick(data, v));
    }

    private void onDrugClick(MedicineContentEntity data, View v) {
        if (ClickDebouncer.isFastClick(v)) return;
        WebFragment.Companion.openPath(context, "/#/pages/index/drug/drugDetail?back=1&id=" + data.getDrugId(), null);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_item_pharmacy;
    }
}
