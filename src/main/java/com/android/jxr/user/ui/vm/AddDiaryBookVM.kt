/*
 * Backs a screen for adding a diary entry: it builds a date picker, a hospital picker on top of a
 * city-picker widget, and a lookup of the hospital nearest to a location, and reports results
 * through AddDiaryBookNavigator. Location lookup chains two requests: fetchCityByLocation resolves
 * a city id, then fetchShortestDistanceHospital sends the hospital to the navigator.
 * showHospitalPicker builds the time picker, then loads province hospital lists asynchronously
 * and, only on success, builds the picker in initHospitalDialog2 with recent picks kept in
 * preferences. showCityPicker and dismissTimePicker read lateinit fields, so they throw if called
 * before those builds.
 */
package com.android.jxr.user.ui.vm

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.bean.user.City
import com.bean.user.HospitalBean
import com.bean.user.HotCity
import com.bean.user.LocatedCity
import com.bean.user.LocationCity
import com.bean.user.body.DistanceHospitalBody
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import com.obrora.CompatTextView
import dialog.DialogHelper
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import org.json.JSONArray
import org.json.JSONException
import glide.api.RxTransformer
import app.image.JsonUtil
import app.image.Logger
import app.image.PrefsUtil
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class AddDiaryBookVM(context: Context?, private val mNavigator: AddDiaryBookNavigator) : BaseViewModel(context) {
    /**
     * Passed to the picker as the highlighted choice and replaced on each pick; the
     * nearest-hospital result only edits it when it is already non-null.
     */
    private var currentCity: City? = null
    lateinit var mCityPicker: CityPicker
    private lateinit var pvCustomTime: TimePickerView
    var selectedDate: String = ""

    private fun initCustomTimePicker() {
        val calendar = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 1 here is February, and the range starts at
        // midnight on the first day.
        startDate.set(2014, 1, 1, 0, 0, 0)

        val endDate = Calendar.getInstance()
        // The range ends now, so no future day can be chosen.
        endDate.setTime(Date())

        Logger.infoWithTag(TAG, "initCustomTimePicker startDate: $startDate, endDate: $endDate")

        // Time picker view
        pvCustomTime = TimePickerBuilder(context) { date: Date, _: View? ->
            selectedDate = SimpleDateFormat("yyyy-MM-dd").format(date)
            Logger.infoWithTag(TAG, "initCustomTimePicker onTimeSelect date: $selectedDate")
            // Called after selectedDate is written, so the navigator can read the new value.
            mNavigator.onTimeSelect()
        }
            .setDate(calendar)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                val ivCancel = v.findViewById<View?>(R.id.tv_finish)
                (ivCancel as CompatTextView).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // returnData fires the selection callback above, which sets selectedDate
                        // before the popup closes.
                        pvCustomTime.returnData()
                        pvCustomTime.dismiss() // 完成按钮dismiss关闭popupWindow
                    }
                })
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(context!!, R.color.c_eeeeee))
            .build()
    }

    fun getCurrentCityOrNull(): City? = currentCity


    //获取用户所在城市
    fun fetchCityByLocation(location: String) {
        val baseService = ApiClient.getInstance().userService
        baseService.getCityByLocation(location)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<LocationCity> {
                public override fun success(d: LocationCity) {
                    // The resolved city id feeds the nearest-hospital request; on failure the
                    // chain stops silently.
                    fetchShortestDistanceHospital(location, d.id)
                }

                public override fun failed(e: String) {
                }
            }))
    }

    //初始化选择就诊医院弹框
    fun showHospitalPicker(fragment: Fragment, textView: CompatTextView) {
        // The time picker is created only here, so dismissTimePicker works only after this call.
        initCustomTimePicker()
        val baseService = ApiClient.getInstance().userService
        baseService.getProvinceHospitalList("8")
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<HospitalBean>> {
                public override fun success(d: List<HospitalBean>) {
                    // Flattens each province's hospitals into City entries: the hospital name is
                    // the display name, the province name fills two fields and the hospital id
                    // becomes the code.
                    val cityList = ArrayList<City>()
                    for (bean in d) {
                        for (hospital in bean.hospitalListVos) {
                            cityList.add(
                                City(
                                    hospital.hospitalName,
                                    bean.provinceName,
                                    bean.provinceName,
                                    hospital.id,
                                    hospital.hospitalIconUrl
                                )
                            )
                        }
                    }

                    // Runs only on success; after a failure mCityPicker stays uninitialized.
                    initHospitalDialog2(cityList, fragment, textView)
                }

                public override fun failed(e: String) {
                }
            }))
    }

    //获取最近医院
    fun fetchShortestDistanceHospital(location: String, cityId: Int) {
        // Expects two comma-separated parts; a string with no comma throws at split[1], and the
        // second part is passed before the first.
        val split = location.split(",").toTypedArray()

        val baseService = ApiClient.getInstance().userService
        baseService.getShortestDistanceHospital(
            DistanceHospitalBody(
                "8",
                cityId,
                split[1],
                split[0]
            )
        )
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<HospitalBean.HospitalDistance> {
                public override fun success(d: HospitalBean.HospitalDistance) {
                    Logger.infoWithTag(TAG, "getShortestDistanceHospital success imageUrl：" + d.hospitalUrl)

                    // The navigator receives hospitalUrl, while currentCity takes hospitalIconUrl.
                    mNavigator.onHospitalSelected(
                        LocatedCity(d.hospitalName, "", d.id, d.hospitalUrl)
                    )
                    // Safe calls make these three writes do nothing until a city has been picked
                    // or set.
                    currentCity?.imageUrl = d.hospitalIconUrl
                    currentCity?.name = d.hospitalName
                    currentCity?.pinyin = d.hospitalName
                }

                public override fun failed(e: String) {
                }
            }))
    }

    /**
     * The subclass keeps the generic type ArrayList<HotCity> at runtime for JsonUtil.parseList.
     */
    internal class CityListTypeToken : TypeToken<ArrayList<HotCity>>()

    fun initHospitalDialog2(list: ArrayList<City>, fragment: Fragment, textView: CompatTextView) {
        Logger.infoWithTag(TAG, "initHospitalDialog")

        var finalCityList: MutableList<HotCity> = ArrayList()
        /**
         * Recent picks are stored as a JSON array string under CITY_LIST_KEY.
         */
        var cityListString = PrefsUtil.getString2(context, CITY_LIST_KEY, CITY_LIST_KEY)
        if (!TextUtils.isEmpty(cityListString)) {
            try {
                val gson = JsonUtil.parseList(JSONArray(cityListString), CityListTypeToken())
                finalCityList = gson
            } catch (e: JSONException) {
                // Malformed JSON leaves the recent list empty, so the picker shows no hot entries.
                e.printStackTrace()
            }
        }

        // 选中地区事件监听
        mCityPicker = CityPicker.from(fragment).setLocatedCity(null)
            .setHotCities(finalCityList)
            .setCities(list)
            .setCurrentCity(currentCity)
            .setAnimationStyle(R.style.BottomAnimStyle)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City) {
                    textView.text = data.name

                    // 去除重复，倒序遍历使删除不影响后续下标
                    var i = finalCityList.size - 1
                    while (i >= 0) {
                        // Matching is by name only, so two hospitals with the same name count as
                        // one.
                        if (finalCityList[i].name == data.name) {
                            finalCityList.removeAt(i)
                        }
                        i--
                    }

                    // Keeps at most four recent picks, newest first: from [A,B,C,D], picking C
                    // gives [C,A,B,D], and picking E gives [E,A,B,C,D], then trims D.
                    if (finalCityList.size != 0) {
                        finalCityList.add(0, HotCity(data.name, data.province, data.code, data.imageUrl))
                        if (finalCityList.size > 4) {
                            finalCityList.removeAt(finalCityList.size - 1)
                        }
                    } else {
                        finalCityList.add(HotCity(data.name, data.province, data.code, data.imageUrl))
                    }
                    // The list is saved after every pick, so the next picker build starts from it.
                    PrefsUtil.putString2(context, CITY_LIST_KEY, CITY_LIST_KEY, JsonUtil.toJson(finalCityList))
                    // The picker built above keeps the older current city; this value applies to
                    // later builds.
                    setCurrentCity(data)
                }

                public override fun onLocate() {
                }

                public override fun onCancel() {
                }
            })
    }

    fun setCurrentCity(city: City?) {
        this.currentCity = city
    }

    fun showCityPicker() {
        // Throws if initHospitalDialog2 has not yet run.
        mCityPicker.show();
    }

    fun dismissTimePicker() {
        // Shows the time picker.
        pvCustomTime.show()
    }

    fun showExitConfirm() {
        DialogHelper.getInstance().showConfirm(
            context,
            getStringRes(R.string.hint),
            getStringRes(R.string.is_cancel_diary),
            getStringRes(R.string.ok),
            getStringRes(R.string.cancel),
            object : DialogHelper.Listener {
                public override fun onConfirm() {
                    // Only confirming leaves the screen; cancelling keeps the diary open.
                    mNavigator.onFinish()
                }

                public override fun onCancel() {
                }
            })
    }

    /**
     * Implemented by the screen; this view model calls onFinish, onHospitalSelected and
     * onTimeSelect.
     */
    interface AddDiaryBookNavigator {
        fun onFinish()

        fun onShowTimePicker()

        fun onHospitalSelected(city: LocatedCity)

        fun onTimeSelect()

        fun onShowCityPicker()
    }

    companion object {
        /**
         * Used as both the preference key and the second argument of PrefsUtil, for reading and
         * writing.
         */
        private const val CITY_LIST_KEY: String = "cityList"
        private const val TAG: String = "AddDiaryBookVM"
    }
}
