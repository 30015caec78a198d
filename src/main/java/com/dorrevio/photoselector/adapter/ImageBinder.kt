/*
 * Binds one ImageItem into the binder_sort row as a selectable page. The picture at item.path is
 * loaded into imageView, and a tap anywhere on the row reports the bound position and item to the
 * listener, which may be null. The close button is hidden on every bind, and a check mark marks
 * the row that matches the current page held in PhotoEditCache.
 */
package com.dorrevio.photoselector.adapter

import android.view.View
import photoedit.PhotoEditCache
import com.common.base.BaseItemViewBinder
import com.dorrevio.photoselector.R
import com.dorrevio.photoselector.databinding.BinderSortBinding
import click.ClickBinder
import model.ImageItem
import app.image.ImageLoader
import app.image.Logger
import app.image.ViewUtils

class ImageBinder(private val listener: ItemClickListener?) :
    BaseItemViewBinder<ImageItem, BinderSortBinding>() {

    override fun onBindItem(
        adapterPosition: Int,
        position: Int,
        item: ImageItem,
        mBind: BinderSortBinding
    ) {
        Logger.errorWithTag("SortBinder-setData", "$position")
        ImageLoader.loadAny(mBind.imageView, item.path)
        ClickBinder.bind(mBind.root) {
            listener?.onItemClick(position, item)
        }
        mBind.closeView.visibility = View.GONE
        // This compares adapterPosition, not position, with pageCount. With pageCount 2, only the
        // row at adapter position 2 shows checkView.
        ViewUtils.setVisible(mBind.checkView, PhotoEditCache.instance.pageCount == adapterPosition)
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
