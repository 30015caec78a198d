/*
 * Binds a drug search result row, highlighting the search keyword inside the product name and
 * reporting taps with the position and DrugBean to the ActionListener.
 */
package com.android.jxr.kit.binder;

import android.view.View;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderSearchDrugBinding;
import com.bean.DrugBean;
import com.common.base.BaseItemViewBinder;

import app.image.StyledText;

import app.tag.AppConfig;

import app.listener.ActionListener;

public class SearchDrugBinder extends BaseItemViewBinder<DrugBean, BinderSearchDrugBinding> {
    private ActionListener listener;

    public SearchDrugBinder(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItem(int position, int layoutPosition, DrugBean data, BinderSearchDrugBinding mBind) {

        mBind.getRoot().setOnClickListener(v -> onDrugItemClick(position, data, v));
        // The keyword is read from the AppConfig singleton at bind time, so only rows bound after
        // the search text changes show the new highlight.
        String keyword = AppConfig.Companion.getInstance().getSearchText();
        StyledText.Companion.highlightText(mBind.tvDrugName, keyword, data.getProductName());
    }

    private void onDrugItemClick(int position, DrugBean data, View v) {
        listener.onItemClick(position, data);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_search_drug;
    }
}
