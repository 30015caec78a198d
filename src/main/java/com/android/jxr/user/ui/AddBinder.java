/*
 * Binds the add button of the diary image list and reports each click to the given listener with
 * the item position.
 */
package com.android.jxr.user.ui;

import android.view.View;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderItemAddBinding;
import com.common.base.BaseItemViewBinder;

import app.listener.ItemClickListener;

/**
 * 日记图片列表的添加按钮：1 为无图片时的大按钮(带文字)，0 为图片后面的小按钮
 */
public class AddBinder extends BaseItemViewBinder<Integer, BinderItemAddBinding> {
    private final ItemClickListener listener;

    public AddBinder(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_item_add;
    }

    @Override
    public void onBindItem(int pos, int layoutPosition, Integer data, BinderItemAddBinding binding) {
        // Only the value 1 shows the label; 0, any other value and null give the small button
        // without text.
        binding.tvText.setVisibility(data != null && data == 1 ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            // With a null listener, a click does nothing.
            if (listener != null) {
                listener.onItemClick(pos);
            }
        });
    }
}
