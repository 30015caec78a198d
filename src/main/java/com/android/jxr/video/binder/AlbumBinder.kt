/*
 * Binds one album row in a video list: cover image, introduction and creation date, with a click
 * that reports the row to the listener. One row is marked by showing its shadow view.
 */
package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderAlbumBinding
import com.bean.VideoBean
import com.common.base.BaseItemViewBinder
import app.image.ViewUtils

import app.image.DateUtils
import app.image.ImageLoader

import click.bindClick

import app.listener.ItemClickListener

/**
 * position marks the highlighted row; only the row whose adapterPosition equals it shows
 * shadowView, and all other rows hide it.
 */
class AlbumBinder(private val listener: ItemClickListener, private val position: Int) :
    BaseItemViewBinder<VideoBean, BinderAlbumBinding>() {

    override fun getLayoutId(): Int
        = R.layout.binder_album
    override fun getSpanSize(): Int
        = 0

    override fun onBindItem(
        adapterPosition: Int, layoutPosition: Int,
        item: VideoBean, binding: BinderAlbumBinding
    ) {
        // The click closure captures adapterPosition at bind time, so it reports the index this
        // row had when it was last bound.
        binding.parentView.bindClick {
            listener.onItemClick(adapterPosition)
        }
        ImageLoader.loadUrlWithDefaultHolder(binding.albumImgView, item.coverUrl)
        binding.albumDescriptionView.text = item.introduction
        binding.albumDateView.text = DateUtils.formatTime(item.createTime * 1000, "yyyy.MM.dd")
        ViewUtils.setVisible(binding.shadowView, adapterPosition == position)
    }
}
