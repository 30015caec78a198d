/*
 * Backs the prescription editing screens. It sends batch adds and updates of a patient's
 * prescriptions, deletes them, and creates and updates templates. It also fetches the lookup data
 * a prescription form needs: drugs, dosages, uses, dictionary entries, frequencies and next
 * reminder times. Every request goes through ApiClient commService and answers through the
 * PharmacyNavigator; failures show the error text as a toast. Writes that change prescriptions
 * post OnFinishEvent on RxBus before calling the navigator, so listeners outside this screen also
 * learn of the change. The class keeps no state of its own, and the int type passed to lookups is
 * returned unchanged so one callback can serve several pickers.
 */
package com.android.jxr.kit.vm

import android.content.Context
import app.result.ReminderItem
import app.account.UserSession
import event.RxBus
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.kit.event.OnFinishEvent
import com.bean.DictBean
import com.bean.DosageBean
import com.bean.Drug4UserReq
import com.bean.DrugBean
import com.bean.DrugDetailsBean
import com.bean.Entity
import com.bean.NextRemindBean
import com.bean.NextRemindReq
import com.bean.PharmacyBean
import com.bean.PharmacyModelBean
import com.bean.UseBean
import com.bean.body.UpdatePharmacyReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

/**
 * The navigator is the only way results leave this class; nothing received is stored here.
 */
class PharmacyVM(context: Context?,private val navigator: PharmacyNavigator) : BaseViewModel(context) {

    /**批量添加处方*/
    fun addPharmacies(dates:List<PharmacyBean>,userId:String){
        // dismissLoading runs before the request is built, and cancelLoading runs later on both
        // the success and the failure branch of this request.
        dismissLoading()
        // Each bean is changed in place before sending, so the caller's objects keep these values
        // afterwards. The start time is replaced by formatTime(), userId is set to the patient id,
        // and doctorId comes from the session, which is null when no doctor user is present.
        dates.forEach {
            it.startUseDrugDateTime = it.formatTime()
            it.userId = userId
            it.doctorId = UserSession.instance.doctorUser?.id
        }
        ApiClient.getInstance().commService.addPharmacy(dates)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object :BaseCallBack<Entity>{
                override fun success(entity: Entity) {
                    // Order on success: broadcast OnFinishEvent, then notify this screen, then
                    // cancelLoading.
                    RxBus.instance.post(OnFinishEvent())
                    navigator.onPharmacyChanged()
                    cancelLoading()
                }

                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**根据id删除处方*/
    fun deletePharmacy(id:String) {
        // The id is sent raw, not wrapped in a request bean, and success carries no id back, so
        // the caller must remember which item it removed.
        ApiClient.getInstance().commService.delPharmacy(id)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object :BaseCallBack<Entity>{
                override fun success(entity: Entity) {
                   navigator.onPharmacyDeleted()
                }

                override fun failed(error: String) {
                   showToastText(error)
                }
            }))
    }

    /**获取用量*/
    fun loadDosages(type:Int,id:String?) {
        // type is not sent to the server; it is passed back to showDictList so the caller can tell
        // which picker the list belongs to.
        ApiClient.getInstance().commService.findDosageList(id)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<DosageBean>> {
                override fun success(list: List<DosageBean>) {
                    // Each DosageBean becomes DictBean(id, drugDosageInfo), so dosages, uses and
                    // dictionary codes all arrive through the same showDictList path. An empty
                    // server list gives an empty DictBean list.
                    val rx: MutableList<DictBean> = ArrayList()
                    for (item in list) {
                        rx.add(DictBean(item.id, item.drugDosageInfo))
                    }
                    navigator.showDictList(type,rx)

                }

                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**获取用法*/
    fun loadUses(type:Int,id:String?) {
        // Works like loadDosages, but the display text of each entry is drugWayInfo.
        ApiClient.getInstance().commService.findUseList(id)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<UseBean>> {
                override fun success(list: List<UseBean>) {
                    val rx: MutableList<DictBean> = ArrayList()
                    for (item in list) {
                        rx.add(DictBean(item.id, item.drugWayInfo))
                    }
                    navigator.showDictList(type,rx)
                }

                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**根据code取相应字典*/
    fun loadDictByCode(type:Int,code: String) {
        // The server already returns DictBean items, so the list is passed on without conversion.
        ApiClient.getInstance().commService.getDictByCode(code)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<List<DictBean>>{
                override fun success(list: List<DictBean>) {
                    navigator.showDictList(type,list)
                }

                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**
     *通过id请求药品
     */
    fun loadDrug(id:String) {
        ApiClient.getInstance().commService.getDrugById(id)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<DrugBean>{
                override fun success(bean: DrugBean) {
                    navigator.showDrug(bean)
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**请求药品详细通过id*/
    fun loadDrugDetails(id:String?) {
        // A null id is passed to the service as is; no check is made here.
        ApiClient.getInstance().commService.getDrugDetails(id)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object :BaseCallBack<DrugDetailsBean>{
                override fun success(bean: DrugDetailsBean) {
                    navigator.showDrugDetails(bean)
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**请求药品列表*/
    fun loadDrugList() {
        // Takes no filter; the whole list from the response goes to showDrugList.
        ApiClient.getInstance().commService.getDrugList()
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object :BaseCallBack<List<DrugBean>>{
                override fun success(list: List<DrugBean>) {
                    navigator.showDrugList(list)
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**
     * 获取服药次数
     */
    fun loadFrequencies(type:Int,id: String?) {
        // Note the argument order: showFrequencies takes the list first and type second, the
        // reverse of showDictList.
        ApiClient.getInstance().commService.getMedUseDrugFrequencyList(id)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<ReminderItem>> {
                override fun success(bean: List<ReminderItem>) {
                    navigator.showFrequencies(bean,type)
                }

                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**获取服药次数对应的时间*/
    fun loadNextRemind(frequencyId: String? = null) {
        // frequencyId defaults to null and is still wrapped in a NextRemindReq, so a request is
        // sent either way.
        ApiClient.getInstance().commService.getNextRemind(NextRemindReq(frequencyId))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<NextRemindBean>{
                override fun success(bean: NextRemindBean) {
                    navigator.showNextRemind(bean)
                }

                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**获取用户的处方列表*/
    fun loadDetailsForUser(userId:String?) {
        // userId is set by name in Drug4UserReq; any other fields of that request keep their
        // defaults.
        ApiClient.getInstance().commService.getDetails4User(Drug4UserReq(userId = userId))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<List<PharmacyBean>>{
                override fun success(list: List<PharmacyBean>) {
                    navigator.showPharmacies(list)
                }
                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**新增处方模板*/
    fun addPharmacyModel(bean:PharmacyModelBean) {
        // A successful template insert reuses onPharmacyChanged, the callback used by batch add.
        // Unlike batch add, it posts no OnFinishEvent and makes no loading calls.
        ApiClient.getInstance().commService.insertPharmacyModel(bean)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    navigator.onPharmacyChanged()
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }


    /**批量修改处方*/
    fun updatePharmacies(dates:List<PharmacyBean>,userId:String){
        // Unlike addPharmacies, doctorId is not set on each item; the doctor id travels once in
        // UpdatePharmacyReq instead.
        dismissLoading()
        for (item in dates){
            item.startUseDrugDateTime = item.formatTime()
            item.userId = userId
        }
        val user = UserSession.instance.doctorUser
        // The request carries the session doctor id (null if there is none), the patient id and
        // the changed list.
        val req = UpdatePharmacyReq(user?.id, userId = userId, upUserUseDrugRemindBos = dates)
        ApiClient.getInstance().commService.updatePharmacy(req)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object :BaseCallBack<Entity>{
                override fun success(entity: Entity) {
                    // Same order as batch add: broadcast, then onPharmacyUpdated, then
                    // cancelLoading.
                    RxBus.instance.post(OnFinishEvent())
                    navigator.onPharmacyUpdated()
                    cancelLoading()
                }
                override fun failed(error: String) {
                    showToastText(error)
                    cancelLoading()
                }
            }))
    }

    /**修改处方模板*/
    fun updatePharmacyModel2(bean: PharmacyModelBean) {
        // A template update posts OnFinishEvent and calls onPharmacyUpdated, the same two steps as
        // a batch update, but makes no loading calls.
        ApiClient.getInstance().commService.updatePharmacyModel(bean)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    RxBus.instance.post(OnFinishEvent())
                    navigator.onPharmacyUpdated()
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**
     * Callbacks run on success only; failures never reach the navigator and only show a toast from
     * the view model.
     */
    interface PharmacyNavigator {
        /**
         * The type is nullable, but this class always passes the list received from the server.
         */
        fun showPharmacies(lists: List<PharmacyBean>?)
        fun showEmptyState()
        fun onDataCleared()
        fun onPharmacyDeleted()
        fun onPharmacyChanged()
        fun onPharmacyUpdated()

        fun showDrug(bean: DrugBean)
        fun showDrugList(records: List<DrugBean>?)
        fun showDrugDetails(d:DrugDetailsBean)
        fun showNextRemind(d:NextRemindBean)
        fun showFrequencies(bean: List<ReminderItem>,type:Int)
        /**
         * Shared by dosage, use and dictionary lookups; type tells them apart.
         */
        fun showDictList(type:Int,bean:List<DictBean>)
    }
}
