/*
 * Shows topic suggestions as item_talk_about rows, with the topic name prefixed by "#" and its
 * relevant count.
 */
package com.android.jxr.user.adapter;

import android.content.Context;

import com.android.jxr.R;
import com.bean.user.TalkAboutBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 输入 # 时的话题联想
 */
public class TalkAboutAdapter extends BaseQuickAdapter<TalkAboutBean.Topic, BaseViewHolder> {
    public TalkAboutAdapter(Context context) {
        super(R.layout.item_talk_about);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkAboutBean.Topic item) {
        helper.setText(R.id.tv_name, "#" + item.getTopicName());
        // The count is shown as the string the server sends, and a null count shows as empty text.
        helper.setText(R.id.tv_count, item.getRelevantCount() == null ? "" : item.getRelevantCount());
    }
}
