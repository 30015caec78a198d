/*
 * Binds each diary book record to an item_diary_book row, showing the cover image, the name, the
 * hospital and a line with the diary count and the day.
 */
package com.android.jxr.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.jxr.R;
import com.bean.user.DiaryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageLoader;

/**
 * 我的日记本列表
 */
public class DiaryAdapter extends BaseQuickAdapter<DiaryBean.DiaryRecord, BaseViewHolder> {
    public DiaryAdapter(Context context) {
        super(R.layout.item_diary_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryBean.DiaryRecord item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(cover, item.getDiaryCoverUrl());
        helper.setText(R.id.tv_name, item.getDiaryName());
        // A null hospital name shows as empty text.
        helper.setText(R.id.tv_hospital, item.getHospitalName() == null ? "" : item.getHospitalName());
        // A count of 3 diaries on day 12 gives "3篇日记 · 第12天".
        helper.setText(R.id.tv_info, item.getDiaryNumber() + "篇日记 · 第" + item.getHospitalizeDays() + "天");
    }
}
