/*
 * Sends journey progress to the server through `commService`: a page-time report when the view
 * model detaches, tap coordinates only while the current node type is "task", a trip coordinate
 * pair, and lists of branch coordinates. Each request is composed with `RxTransformer` and wrapped
 * in `Destiny`, and its success and failure callbacks are empty, so results and errors are
 * dropped. `requestTripCoordinate` and `submitTripBranch` are bound through `autoDisposable2`,
 * while `savePoint` and `saveNodeData` are not. The page time is measured from when the instance
 * is created, not from any later call.
 */
package com.android.jxr.journey.vm

import android.content.Context
import androidx.databinding.ObservableField
import store.AppStore
import com.android.jxr.common.base.BaseViewModel
import com.bean.CoordinateBean
import com.bean.Entity
import com.bean.JourneyDataBean
import com.bean.JourneyPointsBean
import com.bean.body.ControlValueReq
import com.bean.body.JourneyNodeReq
import com.bean.body.JoyPointReq
import com.bean.body.TripCoordinateReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

class JourneyVM : BaseViewModel {

    @JvmField var journeyPoint: JourneyPointsBean? = null

    var  journeyData: ObservableField<JourneyDataBean> = ObservableField<JourneyDataBean>()

    var  controlKey : String ?= null

    var  controlValue : String ?= null

    constructor(context: Context?) : super(context)

    /**
     * Captured when the instance is created and never reset, so the reported duration covers the
     * whole lifetime up to `onDetach`.
     */
    var startTime = System.currentTimeMillis()

    // Reports the current page and the seconds spent on it
    private fun saveNodeData2() {
        val  pageNum =  journeyData.get()?.pageNum
        // Integer division truncates, so 2999 ms becomes 2 seconds.
        val seconds: Long = (System.currentTimeMillis() - startTime) / 1000

        val journeyNodeReq = JourneyNodeReq(pageNum, seconds)
        // The control pair is attached when either part is set, so one of its two values may be
        // null.
        if (controlKey != null || controlValue != null ){
            // This local shadows the field, so `this.controlValue` is needed to read the field's
            // string.
            var controlValue = ControlValueReq(controlKey, this.controlValue)
            journeyNodeReq.controlValue = controlValue
        }
        ApiClient.getInstance().commService.saveNodeData(journeyNodeReq)
            .compose(RxTransformer().transformer<Entity>())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                }

                override fun failed(message: String) {
                }
            }))
    }

    fun  requestTripCoordinate(X:Int,Y:Int){
        ApiClient.getInstance().commService.initTripCoordinate(
           TripCoordinateReq(
               X, Y
            )
        )
            .compose(RxTransformer().transformer<Entity>())
            .`as`(this.autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {

                }

                override fun failed(message: String) {

                }
            }))
    }

    fun submitPoint(point: CoordinateBean) {
        // If there is no current node, the safe call yields null, which is not "task", so nothing
        // is sent.
        if (AppStore.getInstance().getCurrentNode()?.nodeType != "task") {
            return
        }
        val x = point.coordinateX
        val y = point.coordinateY
        ApiClient.getInstance().commService.savePoint(JoyPointReq(x, y))
            .compose(RxTransformer().transformer<Entity>())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                }

                override fun failed(message: String) {
                }
            }))
    }

    fun submitTripBranch(set: ArrayList<CoordinateBean>) {
        ApiClient.getInstance().commService.saveTripBranch(set)
            .compose(RxTransformer().transformer<Entity>())
            .`as`(this.autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {

                }

                override fun failed(message: String) {

                }
            }))
    }

    override fun onDetach() {
        super.onDetach()
        // The report is sent after the base detach, and it is not bound to `autoDisposable2`.
        saveNodeData2()
    }

}
