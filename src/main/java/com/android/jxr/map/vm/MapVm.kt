/*
 * Drives the hospital map: loads hospitals from the province hospital list, sorts them by distance
 * to a city centre, filters them by category and draws them as AMap markers. loadHospitalList
 * fills the full list and clears any filter. filterHospitals writes a filtered copy, which reaches
 * the map only once it is passed to setFilteredHospitals. refreshMarkers then redraws from the
 * filtered list when one is set, or else from the full list. While gestures are enabled, a marker
 * tap hands the attached hospital to the icon click listener.
 */
package com.android.jxr.map.vm

import android.content.Context
import android.location.Location
import android.view.View
import app.image.DensityHelper
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.android.jxr.common.base.BaseViewModel
import com.bean.body.CityBody
import com.bean.body.HospitalListBody
import com.bean.user.HospitalBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import listener.HospitalCallback
import listener.HospitalClickListener
import model.HospitalKind

/**
 * 医院地图：加载医院、按分类筛选、在地图上标出医院
 */
class MapVm(context: Context?) : BaseViewModel(context) {

    private var map: AMap? = null
    private var gesturesEnabled = true
    private var hasLocationPermission = false
    private var manualCity = false
    private val hospitals = ArrayList<HospitalListBody.HospitalData>()
    private var filteredHospitals: List<HospitalListBody.HospitalData>? = null
    private var iconClickListener: HospitalClickListener? = null

    fun setMap(map: AMap) {
        this.map = map
        // Returns true for markers that carry a hospital, so those taps are consumed even while
        // gestures are off; for a marker with no hospital it returns false.
        map.setOnMarkerClickListener { marker ->
            val hospital = marker.`object` as? HospitalListBody.HospitalData
            if (gesturesEnabled && hospital != null) {
                iconClickListener?.onIconClick(hospital)
            }
            hospital != null
        }
    }

    fun setGesturesEnabled(enabled: Boolean) {
        gesturesEnabled = enabled
    }

    fun setHasLocationPermission(has: Boolean) {
        hasLocationPermission = has
    }

    /**
     * 城市是用户手动选的(不是定位所在城市)
     */
    fun setManualCity(manual: Boolean) {
        manualCity = manual
    }

    fun setIconClickListener(listener: HospitalClickListener) {
        iconClickListener = listener
    }

    /**
     * 医院列表：服务端没有单独的地图医院接口，取论坛的医院列表(各省医院)，按到城市中心的距离排序
     */
    fun loadHospitalList(body: CityBody, callback: HospitalCallback) {
        ApiClient.getInstance().userService.getProvinceHospitalList(CIRCLE_ID)
            .compose(RxTransformer().transformer<List<HospitalBean>>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<HospitalBean>> {
                // Flattens every province's hospitals into one page, each with its distance from
                // the city in metres, or null when either location is missing or unreadable.
                override fun success(d: List<HospitalBean>) {
                    val page = HospitalListBody(ArrayList(), 1, 1, false, 0, 0)
                    for (province in d) {
                        for (h in province.hospitalListVos ?: emptyList()) {
                            page.records?.add(page.HospitalData(
                                distance = distance(body, h.location),
                                hospitalLocation = h.location,
                                hospitalName = h.hospitalName,
                                id = h.id,
                                smallIconUrl = h.hospitalIconUrl
                            ))
                        }
                    }
                    // Hospitals without a distance sort last, so distances 800, null and 300 are
                    // ordered 300, 800, null.
                    val list = ArrayList(page.records!!.sortedBy { it.distance ?: Float.MAX_VALUE })
                    hospitals.clear()
                    hospitals.addAll(list)
                    // A fresh list drops any earlier filter, so the next redraw shows every
                    // hospital.
                    filteredHospitals = null
                    callback.onSuccess(list)
                }

                override fun failed(e: String) {
                    callback.onError(e)
                }
            }))
    }

    private fun distance(body: CityBody, location: String?): Float? {
        val point = parseLocation(location) ?: return null
        val result = FloatArray(1)
        // A null city latitude or longitude makes the whole result null.
        Location.distanceBetween(body.latitude ?: return null, body.longitude ?: return null, point.latitude, point.longitude, result)
        return result[0]
    }

    /**
     * "经度,纬度"
     */
    private fun parseLocation(location: String?): LatLng? {
        // Longitude comes first, so "116.40, 39.90" gives LatLng(39.90, 116.40); a missing part or
        // a non-number gives null, and any extra parts are ignored.
        val parts = location?.split(",") ?: return null
        if (parts.size < 2) return null
        val lng = parts[0].trim().toDoubleOrNull() ?: return null
        val lat = parts[1].trim().toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    /**
     * 按选中的分类筛选：附近(全部)、公立、三甲、三代、二代
     */
    fun filterHospitals(
        kinds: List<HospitalKind>,
        hospitals: List<HospitalListBody.HospitalData>,
        filtered: MutableList<HospitalListBody.HospitalData>
    ) {
        // Only the first selected kind counts; with none selected, or with a kind that matches no
        // case below, every hospital passes.
        val kind = kinds.firstOrNull { it.isSelected }?.name
        filtered.clear()
        // Level checks match by substring, so any level text containing the key word passes.
        filtered.addAll(hospitals.filter {
            when (kind) {
                "公立" -> it.nature == "0"
                "三甲" -> it.hospitalLevel?.contains("三甲") == true
                "三代" -> it.technologicalLevel?.contains("三代") == true
                "二代" -> it.technologicalLevel?.contains("二代") == true
                else -> true
            }
        })
    }

    fun setFilteredHospitals(list: List<HospitalListBody.HospitalData>) {
        filteredHospitals = list
    }

    /**
     * 重新标出医院(筛选后的或全部)，定位所在城市时标出当前位置，地图移到中心
     */
    fun refreshMarkers(map: AMap?, center: LatLng) {
        // A map passed in is used before the stored one; with neither, nothing is drawn.
        val target = map ?: this.map ?: return
        // Clearing first removes all previous markers, including any own-position marker.
        target.clear()
        for (hospital in filteredHospitals ?: hospitals) {
            // Hospitals without a readable location get no marker.
            val position = parseLocation(hospital.hospitalLocation) ?: continue
            // The hospital is attached to its marker so that the click handler in setMap can read
            // it back.
            target.addMarker(MarkerOptions().position(position).title(hospital.hospitalName)).setObject(hospital)
        }
        if (hasLocationPermission && !manualCity) {
            target.addMarker(MarkerOptions().position(center).title("我的位置"))
        }
        // Centres the camera on center at zoom 10, with tilt and bearing both 0.
        target.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(center, 10f, 0f, 0f)))
    }

    /**
     * 高度为状态栏高度加 extra
     */
    fun setViewHeight(view: View, extra: Int) {
        val params = view.layoutParams ?: return
        // The extra value is added to the status bar height, so a bar height of 72 with extra 100
        // gives 172.
        params.height = DensityHelper.statusBarHeight + extra
        view.layoutParams = params
    }

    fun formatCount(count: Long): String {
        // Counts from 10000 up are shown in units of 万 with one decimal, so 12345 gives 1.2万,
        // while 9999 stays 9999.
        return if (count >= 10000) String.format("%.1f万", count / 10000f) else count.toString()
    }

    companion object {
        /**
         * Passed as the id to the province hospital list request.
         */
        private const val CIRCLE_ID = "8"
    }
}
