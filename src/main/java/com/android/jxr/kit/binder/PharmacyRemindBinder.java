/*
 * Binds one template card with a 默认 or 自定义 label and a local icon chosen by whetherDefault, plus
 * the template name and a remote image. Tapping the card reports its bind-time position to the
 * ItemClickListener.
 */
package com.android.jxr.kit.binder;

import android.view.View;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderItemRemindCoverBinding;
import com.bean.PharmacyModelBean;
import com.common.base.BaseItemViewBinder;

import app.image.ImageLoader;

import app.listener.ItemClickListener;

public class PharmacyRemindBinder extends BaseItemViewBinder<PharmacyModelBean, BinderItemRemindCoverBinding> {
    private ItemClickListener listener;

    public PharmacyRemindBinder(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItem(int position, int layoutPosition, PharmacyModelBean data, BinderItemRemindCoverBinding mBind) {
        if (data.getWhetherDefault() == 1) {
            mBind.tvLabel.setText("默认");
            mBind.ivImage.setImageResource(R.mipmap.remind_default_icon);
        } else {
            mBind.tvLabel.setText("自定义");
            mBind.ivImage.setImageResource(R.mipmap.remind_custom_icon);
        }
        mBind.tvModelName.setText(data.getUserTemplateName());
        // Loads templateImg into the same ImageView that holds the local icon, passing
        // remind_default_icon as the holder resource.
        ImageLoader.INSTANCE.loadUrlWithHolderRes(mBind.ivImage, data.getTemplateImg(), R.mipmap.remind_default_icon);
        mBind.getRoot().setOnClickListener(v -> onRemindClick(position, v));
    }

    private void onRemindClick(int position, View v) {
        listener.onItemClick(position);
    }


    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_item_remind_cover;
    }
}
