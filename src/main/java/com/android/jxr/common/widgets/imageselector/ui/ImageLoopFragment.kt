/*
 * Shows a list of image paths in a swipeable black-themed pager. Arguments are read into fields
 * first, then initView builds the adapter and jumps to the requested page. It also wires a single
 * tap and the back icon to close(). Each page change stores the new index and rewrites the title
 * as a one-based counter.
 */
package com.android.jxr.common.widgets.imageselector.ui

import android.content.Context
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.common.widgets.imageselector.adapter.ImageLoopPagerAdapter
import com.android.jxr.databinding.FragmentDynamicImageLoopBinding
import app.navigation.Navigator

/**
 * @describe: 图片左右滑动浏览
 */
class ImageLoopFragment : BaseCommonFragment<FragmentDynamicImageLoopBinding, BaseViewModel>(), ViewPager.OnPageChangeListener {

    companion object {
        const val POSITION_KEY = "position"
        const val ARRAY_LIST_KEY = "arrayList"
        const val LOCAL_KEY = "local"
        /**
         * Puts -1 under the navigator's position key, then opens this fragment by class name. The
         * caller's bundle travels along, so it should already hold the list and position keys read
         * below.
         */
        fun start(context: Context?, bundle: Bundle) {
            bundle.putInt(Navigator.positionKey(), -1)
            Navigator.openFragment(context, ImageLoopFragment::class.java.name, bundle, -1)
        }
    }

    private var position: Int = 0
    private var adapter: ImageLoopPagerAdapter? = null
    private var imageList: ArrayList<String>? = null
    private var local: Boolean = false

    private fun initPager(position: Int) {
        // A position of -1 skips the jump, leaving the pager on its first page.
        if (position != -1) {
            binding.imageMiddle.setCurrentItem(position)
        }
        binding.imageMiddle.setOnSingleTouchListener { close() }
    }

    private fun showImages(position: Int, arrayList: List<String>?) {
        adapter = ImageLoopPagerAdapter(context, arrayList)
        binding.imageMiddle.adapter = adapter
        initPager(position)
    }

    /**
     * Each field keeps its default when its key is absent. If the list key is present but maps to
     * a non-list value, the !! throws.
     */
    override fun readArguments() {
        arguments?.let { bundle ->
            if (bundle.containsKey(POSITION_KEY))
                position = bundle.getInt(POSITION_KEY)
            if (bundle.containsKey(ARRAY_LIST_KEY))
                imageList = bundle.getStringArrayList(ARRAY_LIST_KEY)!!
            if (bundle.containsKey(LOCAL_KEY))
                local = bundle.getBoolean(LOCAL_KEY)
        }
    }

    override fun initView() {
        setStatusBarColor(R.color.black)
        getTitleBar().setLeftIcon(R.mipmap.back_icon_white) { close() }
        getTitleBar().setBackGroundRes(R.color.black)
        // Relies on readArguments having filled position and imageList first; otherwise this shows
        // no list at page 0.
        showImages(position, imageList)
        binding.imageMiddle.setOnPageChangeListener(this)
    }

    override fun createViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_dynamic_image_loop

    override fun getMenuId(): Int = 0

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        // Selecting index 2 of 5 images gives "3/5". With no list, the size part prints as null.
        getTitleBar().setTitleText("${position + 1}/${imageList?.size}")
    }
}
