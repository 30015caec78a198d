/*
 * Two callbacks, one for a click and one for a selection, each receiving the affected TagBean.
 */
package app.listener

import com.bean.TagBean

/**
 * 标签的编辑/删除回调
 */
interface TagClickListener {
    fun onTagClick(tag: TagBean)

    fun onTagSelected(tag: TagBean)
}
