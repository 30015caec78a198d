/*
 * Shows custom tags as a four-column grid and lets the user add, change or delete them. Setup
 * builds the grid and calls the view model's loadChildTags with 0 and "custom", and the answer
 * comes back through showChildTags, which fills the list. The add button and tag clicks open
 * TagPopup, and whatever it returns reaches onTagChosen, which passes it to saveTag. Selecting a
 * tag calls deleteCustomTag with that tag's code.
 */
package com.android.jxr.message.ui

import androidx.recyclerview.widget.CommonGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentCustomTagBinding
import com.android.jxr.message.binder.TagBinder
import com.android.jxr.message.vm.TagModel
import com.bean.TagBean
import com.bean.UserTagBean
import com.common.SpaceItemDecoration
import app.listener.TagClickListener
import popup.TagPopup
import popup.TagPopup.TagListener
import app.listener.ActionListener

/**
 * The fragment is the view model navigator and also the listener for list actions, tag clicks and
 * the popup, so each of those callbacks returns to this one instance.
 */
class CustomTagFragment : BaseCommonFragment<FragmentCustomTagBinding, TagModel>(), TagModel.Navigator, ActionListener, TagClickListener, TagListener
{
    override fun getLayoutId(): Int = R.layout.fragment_custom_tag

    override fun createViewModel(): TagModel
    {
        return TagModel(context, this)
    }

    override fun initGlobalParams()
    {
        setupTitleBar()
        setupTitleBar()
        getTitleBar().setTitleText(R.string.custom_tag_manager)
        getTitleBar().setRightText(R.string.add) { v ->
            TagPopup.show(this.context, this)
        }
        binding.tagView?.also { tagView ->

            tagView.setPullRefreshEnabled(false)
            tagView.setLoadingMoreEnabled(false)

            val tagBinder = TagBinder(this, this, 3);
            tagView.registerItemBinder(TagBean::class.java, tagBinder)
            // Each row is four spans wide, so with the lookup below a String item fills a whole
            // row and a TagBean fills a single cell. For example, a list of one String followed by
            // five tags gives a full-width row, then a row of four tags, then a row holding one
            // tag.
            val layoutManager = CommonGridLayoutManager(context, 4)
            // String items take the whole row of four spans
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup()
            {
                override fun getSpanSize(position: Int): Int
                {
                    // The lookup reads tagView.list by adapter position, so that list must match
                    // what the adapter is currently showing.
                    val item = tagView.list[position]
                    return if (item is String)
                    {
                        4;
                    } else
                    {
                        1
                    }
                }
            }
            tagView.setLayoutManager(layoutManager)

            tagView.rv.addItemDecoration(SpaceItemDecoration(this.context, 0, 7))
            tagView.rv.addItemDecoration(SpaceItemDecoration(this.context, 1, 12))
        }
        // The list stays empty until showChildTags is called with the result.
        viewModel?.loadChildTags(0, "custom");
    }

    override fun showRootTags(rootTags: List<TagBean>)
    {
        TODO("Not yet implemented")
    }

    override fun hideLoading()
    {

    }

    override fun onTagAdded(payloads: TagBean)
    {

    }

    override fun showUserTags(tags: List<UserTagBean>)
    {

    }

    override fun removeUserTag(payloads: UserTagBean)
    {

    }

    // Both values can be null, and they are passed on unchanged.
    override fun onTagChosen(name: String?, tag: TagBean?)
    {
        viewModel?.saveTag(name, tag)
    }

    override fun getTitleType(): Int
    {
        return 0
    }

    override fun showChildTags(payloads: TagBean, parentPos: Int)
    {
        // If payloads has no children, the method returns and the list shown now is kept.
        // Otherwise the grid is refilled with the children's children, one level down. For
        // example, children A with 2, B with none and C with 3 give a list of 5 TagBeans. Only
        // TagBeans are added here, so every item filled this way takes one span.
        binding.tagView?.also { tagView ->
            if (payloads.children.isNullOrEmpty())
            {
                return
            }
            tagView?.list?.clear()
            for (tagBean in payloads.children!!)
            {
                if (tagBean.children.isNullOrEmpty())
                {
                    continue;
                }
                tagView.list?.addAll(tagBean.children!!)
            }
            tagView.notifyDataChanged()
        }
    }

    override fun onDismiss()
    {

    }

    override fun onItemClick(position: Int, payloads: Any?)
    {

    }

    // The tag is identified only by its code.
    override fun onTagSelected(tag: TagBean)
    {
        viewModel.deleteCustomTag(tag.code)
    }

    override fun onTagClick(tag: TagBean)
    {
        // The popup gets the clicked tag, and its answer arrives in onTagChosen, the same place
        // the add button's answer goes.
        TagPopup.show(this.context, this, tag)
    }
}
