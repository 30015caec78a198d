package com.android.jxr.user.ui;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderItemImageBinding;
import com.common.base.BaseItemViewBinder;

import app.image.ImageLoader;
import app.listener.ActionListener;

/**
 * 日记已选图片：点击弹出编辑、删除
 */
public class ImageBinder extends BaseItemViewBinder<String, BinderItemImageBinding> {
    private final ActionListener listener;

    public ImageBinder(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_item_image;
    }

    @Override
    public void onBindItem(int pos, int layoutPosition, String data, BinderItemImageBinding binding) {
        ImageLoader.INSTANCE.loadAny(binding.image, data);
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(pos, data);
            }
        });
    }
}
