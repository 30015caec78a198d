/*
 * Lists nearby places as item_place rows, each with a title line and an address line taken from a
 * Poi.
 */
package com.android.jxr.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.jxr.R;
import com.bean.user.PlaceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 附近地点
 */
public class PlaceAdapter extends BaseQuickAdapter<PlaceBean.Poi, BaseViewHolder> {
    public PlaceAdapter(Context context) {
        super(R.layout.item_place);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceBean.Poi item) {
        // With no name, the address moves up to the title line and the address line stays empty,
        // so it never appears twice. A named place with a null address also gets an empty address
        // line.
        boolean named = !TextUtils.isEmpty(item.getName());
        helper.setText(R.id.tv_name, named ? item.getName() : item.getAddress());
        helper.setText(R.id.tv_address, named && item.getAddress() != null ? item.getAddress() : "");
    }
}
