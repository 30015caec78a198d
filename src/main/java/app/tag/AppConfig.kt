/*
 * Keeps shared tag-selection state in one lazily created instance: selected tags keyed by code, a
 * list of codes, search text and two flags. Toggle and add calls change this state, and reset
 * returns every field to empty or false.
 */
package app.tag

import com.bean.TagBean
import com.bean.UserTagBean

class AppConfig {

    companion object {
        val instance: AppConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfig() }
    }

    val codes = ArrayList<String>()

    val tagBeans = HashMap<String, TagBean>()

    var searchText = ""

    var selectAll = false
        private set

    var editable = false
        private set

    /**
     * Toggling a tag twice removes it again; a tag with a null code is ignored.
     */
    fun toggleTag(tag: TagBean) {
        val code = tag.code
        if (code != null) {
            if (tagBeans.containsKey(code)) {
                tagBeans.remove(code)
            } else {
                tagBeans[code] = tag
            }
        }
    }

    fun hasTag(code: String?): Boolean {
        return tagBeans.containsKey(code)
    }

    fun addCode(code: String?) {
        if (!codes.contains(code) && code != null) {
            codes.add(code)
        }
    }

    fun removeCode(code: String?) {
        if (codes.contains(code) && code != null) {
            codes.remove(code)
        }
    }

    fun reset() {
        searchText = ""
        selectAll = false
        editable = false
        tagBeans.clear()
        codes.clear()
    }


    /**
     * Appends each non-null code without the duplicate check that addCode makes.
     */
    fun addUserTags(userTag: List<UserTagBean>) {
        if (userTag.isEmpty()) {
            return
        }
        for (bean in userTag) {
            val code = bean.code ?: continue
            codes.add(code)
        }
    }

    /**
     * Only 4 makes editable true; any other value, such as 3, sets it false.
     */
    fun setEditable(from: Int) {
        editable = from == 4
    }

    fun toggleSelectAll() {
        selectAll = !selectAll
    }


}
