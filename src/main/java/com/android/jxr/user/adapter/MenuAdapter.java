/*
 * Shows each string of a bottom selection sheet as one item_sheet_menu row, using the string
 * itself as the row's text.
 */
package com.android.jxr.user.adapter;

import android.content.Context;

import com.android.jxr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 底部选择框的选项
 */
public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MenuAdapter(Context context) {
        super(R.layout.item_sheet_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
