/*
 * Feeds a ViewPager2 one VodView fragment per video, built from that list entry and the album flag
 * shared by every page.
 */
package com.android.jxr.video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.jxr.video.ui.VodView
import com.bean.VideoBean

class TxPageAdapter(
    fm: Fragment,
    private val videos: ArrayList<VideoBean>,
    private val album: Boolean
) : FragmentStateAdapter(fm) {

    /**
     * Position indexes the held list directly, so it must stay below getItemCount; the adapter
     * reads the list it was given at each call.
     */
    override fun createFragment(position: Int): VodView {
        return VodView.newInstance(videos[position], album)
    }

    override fun getItemCount(): Int {
        return videos.size
    }
}
