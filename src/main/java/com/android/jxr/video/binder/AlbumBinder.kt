package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderAlbumBinding
import com.bean.VideoBean
import com.common.base.BaseItemViewBinder
import com.utils.ViewUtil

import tools.DateUtil
import tools.ImageLoader

import extension.bindClick

import timeline.TimeLineListener

class AlbumBinder(private val listener: TimeLineListener, private val position: Int) :
    BaseItemViewBinder<VideoBean, BinderAlbumBinding>() {

    override val layoutRes: Int
        get() = R.layout.binder_album
    override val spanSize: Int
        get() = 0

    override fun onBindItem(
        adapterPosition: Int, layoutPosition: Int,
        item: VideoBean, binding: BinderAlbumBinding
    ) {
        binding.parentView.bindClick {
            listener.onItemClick(adapterPosition)
        }
        ImageLoader.loadCover(binding.albumImgView, item.coverUrl)
        binding.albumDescriptionView.text = item.introduction
        binding.albumDateView.text = DateUtil.formatDate(item.createTime * 1000, "yyyy.MM.dd")
        ViewUtil.setVisible(binding.shadowView, adapterPosition == position)
    }
}
