/*
 * Drives a tag screen. Each public method sends one request through ApiClient's commService and
 * reports the outcome to the Navigator given in the constructor. loadUserTags fetches the user's
 * tags and stores them in AppConfig, and it also starts loadRootTags without waiting for that
 * result. Root tags are kept in `tags`, and the children of the first root are then loaded.
 * Creating, renaming or deleting a custom tag reloads the "custom" group at index 0, while adding
 * or removing a user tag hands the caller's payload back to the navigator.
 */
package com.android.jxr.message.vm

import android.content.Context
import app.image.Logger
import com.android.jxr.common.base.BaseViewModel
import com.bean.Entity
import com.bean.TagBean
import com.bean.UserTagBean
import com.bean.body.AddTagReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.tag.AppConfig
import glide.api.RxTransformer

class TagModel(context: Context?, private val mNavigator: Navigator) :
    BaseViewModel(context) {
    /**
     * These are the callbacks the model uses to pass results to the screen. Each one is called
     * from a request's success or failure handler.
     */
    interface Navigator {
        fun showUserTags(tags: List<UserTagBean>)
        fun showRootTags(tags: List<TagBean>)
        fun showChildTags(bean: TagBean, pos: Int)
        fun hideLoading()
        fun onTagAdded(tag: TagBean)
        fun removeUserTag(tag: UserTagBean)
    }

    /**
     * Holds the root tags from the last non-empty getRootTag result. It is null until then, and
     * loadChildTags reads it when no code is passed.
     */
    private var tags: List<TagBean>? = null

    /**
     * Requests the tags of the user with this id. The root tag request is started right after
     * subscribing, so the two requests run independently and may finish in either order.
     */
    fun loadUserTags(id: String) {
        ApiClient.getInstance().commService.getUserTag(id).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny(
                object : BaseCallBack<List<UserTagBean>> {
                    override fun success(d: List<UserTagBean>) {
                        Logger.error(d.toString())
                        // The fetched user tags are stored in AppConfig before the navigator shows
                        // them.
                        AppConfig.instance.addUserTags(d)
                        mNavigator.showUserTags(d)
                    }

                    override fun failed(e: String) {
                        Logger.error(e.toString())
                    }
                }
            ))
        loadRootTags()
    }

    /**
     * Sends the tag's existing code and sort with the new name to modifyTag. On success the
     * "custom" group is reloaded at index 0 so the renamed tag appears.
     */
    private fun renameTag(name: String?, bean: TagBean) {
        val req = AddTagReq(bean.code, name, bean.sort)
        ApiClient.getInstance().commService.modifyTag(req).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    loadChildTags(idx = 0, code = "custom")
                }

                override fun failed(e: String) {
                    Logger.error(e)
                }
            }))
    }

    /**
     * A null bean, or one whose code is null or empty, counts as a new tag and goes to createTag
     * with only the name. Any other bean is renamed.
     */
    fun saveTag(name: String?, bean: TagBean?) {
        if (bean == null || bean.code.isNullOrEmpty()) {
            ApiClient.getInstance().commService.createTag(name).compose(RxTransformer().transformer())
                .`as`(autoDisposable2()).subscribe(Destiny(object : BaseCallBack<Entity> {
                    override fun success(d: Entity) {
                        loadChildTags(idx = 0, code = "custom")
                    }

                    override fun failed(e: String) {
                        Logger.error(e)
                    }
                }))
        } else {
            renameTag(name, bean)
        }
    }

    /**
     * The single code is wrapped in a list because deleteCreateTag takes a list; a null code is
     * added to it as-is.
     */
    fun deleteCustomTag(code: String?) {
        val list: ArrayList<String?> = ArrayList()
        list.add(code)
        ApiClient.getInstance().commService.deleteCreateTag(list).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    loadChildTags(idx = 0, code = "custom")
                }

                override fun failed(e: String) {
                    Logger.error(e)
                }
            }))
    }

    /**
     * payloads is not sent to the server. On success it is handed back to removeUserTag so the
     * screen knows which entry to drop.
     */
    fun deleteUserTag(id: String, code: String?, payloads: UserTagBean) {
        val list: ArrayList<String?> = ArrayList()
        list.add(code)
        ApiClient.getInstance().commService.deleteTag(id, list).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    mNavigator.removeUserTag(payloads)
                }

                // On failure the message is logged and shown as a toast, and hideLoading is called
                // so the screen can end its loading state.
                override fun failed(e: String) {
                    Logger.error(e)
                    showToastText(e)
                    mNavigator.hideLoading()
                }
            }))
    }

    /**
     * Sends one AddTagReq built from code, name and index for user uid. On success the caller's
     * payloads tag is passed to onTagAdded.
     */
    fun addUserTag(uid: String?, code: String?, name: String?, index: Int, payloads: TagBean) {
        val req: ArrayList<AddTagReq> = ArrayList()
        req.add(AddTagReq(code, name, index))
        ApiClient.getInstance().commService.addTag(uid, req).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    mNavigator.onTagAdded(payloads)
                }

                override fun failed(e: String) {
                    Logger.error(e)
                    showToastText(e)
                    mNavigator.hideLoading()
                }
            }))
    }

    fun loadRootTags() {
        ApiClient.getInstance().commService.getRootTag().compose(RxTransformer().transformer()).`as`(
            autoDisposable2()
        ).subscribe(
            Destiny(
                object : BaseCallBack<List<TagBean>?> {
                    override fun success(list: List<TagBean>?) {
                        // A null or empty list leaves `tags` and the screen unchanged. Otherwise
                        // the roots are stored, shown, and the children of the first root (idx 0)
                        // are loaded.
                        if (list != null && list.isNotEmpty()) {
                            tags = list
                            mNavigator.showRootTags(list)
                            loadChildTags(0)
                        }
                    }

                    override fun failed(e: String) {
                        Logger.error(e.toString())
                    }
                })
        )
    }

    /**
     * 加载子标签
     * @param idx real index
     */
    fun loadChildTags(idx: Int = 1, code: String? = null) {
        // Without a code, the code of the root tag at idx is used
        val tagCode = code ?: tags?.get(idx)?.code
        // For example, code "custom" with idx 0 gives tagCode "custom" and never reads `tags`. No
        // code with idx 2 uses the code of tags[2]. tagCode is null when `tags` is still null.
        ApiClient.getInstance().commService.getRootChildTag(tagCode).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny<TagBean>(object : BaseCallBack<TagBean> {
                override fun success(d: TagBean) {
                    // The requested idx is passed back unchanged so the screen can match the
                    // children to a root position. The create, rename and delete paths all pass 0
                    // here.
                    mNavigator.showChildTags(d, idx)
                }

                override fun failed(e: String) {
                    Logger.error(e)
                }
            }))
    }

    /**
     * userList and id are sent to updateSortTag. SortTagCallback only logs failures, so the
     * navigator is not called whether the request succeeds or fails.
     */
    fun sortUserTags(id: String?, userList: ArrayList<Any>) {
        ApiClient.getInstance().commService.updateSortTag(userList, id).compose(RxTransformer().transformer())
            .`as`(autoDisposable2()).subscribe(Destiny(SortTagCallback()))
    }
}
