/*
 * Binds one ImageItem into the same binder_sort row, for ordering images. The picture at item.path
 * is loaded into imageView. Only a tap on closeView reports the bound position and item to the
 * listener, which may be null. closeView keeps the visibility the layout gives it.
 */
package com.dorrevio.photoselector.adapter

import com.common.base.BaseItemViewBinder
import com.dorrevio.photoselector.R
import com.dorrevio.photoselector.databinding.BinderSortBinding
import click.ClickBinder
import model.ImageItem
import app.image.ImageLoader
import app.image.Logger

class SortBinder(private val listener: ItemClickListener?) :
    BaseItemViewBinder<ImageItem, BinderSortBinding>() {

    override fun onBindItem(
        adapterPosition: Int,
        position: Int,
        item: ImageItem,
        mBind: BinderSortBinding
    ) {
        Logger.errorWithTag("SortBinder-setData", "$position")
        ImageLoader.loadAny(mBind.imageView, item.path)
        ClickBinder.bind(mBind.closeView) {
            listener?.onItemClick(position, item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_sort
    }

    override fun getViewType(): Int {
        return 0
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, payloads: Any?)
    }
}
