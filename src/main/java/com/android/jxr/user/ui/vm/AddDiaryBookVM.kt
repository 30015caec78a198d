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
import helper.ConfirmDialog
import i4.c
import m3.b_2
import o3.e_2
import org.json.JSONArray
import org.json.JSONException
import schedulers.RxTransformer
import util.JsonUtils
import util.Logger
import util.SharedPrefsUtil
import y6.a_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class AddDiaryBookVM(context: Context?, private val mNavigator: AddDiaryBookNavigator) : BaseViewModel(context) {
    private var currentCity: City? = null
    lateinit var mCityPicker: e_2
    private lateinit var pvCustomTime: c
    var selectedDate: String = ""

    private fun initCustomTimePicker() {
        val calendar = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        startDate.set(2014, 1, 1, 0, 0, 0)

        val endDate = Calendar.getInstance()
        endDate.setTime(Date())

        Logger.i(TAG, "initCustomTimePicker startDate: $startDate, endDate: $endDate")

        // Time picker view
        pvCustomTime = e4.b_2(context) { date: Date, _: View? ->
            selectedDate = SimpleDateFormat("yyyy-MM-dd").format(date)
            Logger.i(TAG, "initCustomTimePicker onTimeSelect date: $selectedDate")
            mNavigator.onTimeSelect()
        }
            .l(calendar)
            .x(startDate, endDate)
            .s(R.layout.pickerview_custom_time) { v: View ->
                val ivCancel = v.findViewById<View?>(R.id.tv_finish)
                (ivCancel as CompatTextView).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        pvCustomTime.H()
                        pvCustomTime.f() // 完成按钮dismiss关闭popupWindow
                    }
                })
            }
            .k(18)
            .J(booleanArrayOf(true, true, true, false, false, false))
            .r("年", "月", "日", "时", "分", "秒")
            .t(1.6f)
            .D(0, 0, 0, 40, 0, -40)
            .d(false)
            .n(ContextCompat.getColor(context!!, R.color.c_eeeeee))
            .b()
    }

    fun getCurrentCityOrNull(): City? = currentCity


    //获取用户所在城市
    fun fetchCityByLocation(location: String) {
        val baseService = ApiClient.Companion.getInstance().getUserService()
        baseService.getCityByLocation(location)
            .compose(RxTransformer().transformer())
            .`as`(bindLifecycle())
            .subscribe(Destiny(object : BaseCallBack<LocationCity>() {
                public override fun success(d: LocationCity) {
                    fetchShortestDistanceHospital(location, d.id)
                }

                public override fun failed(e: String) {
                }
            }))
    }

    //初始化选择就诊医院弹框
    fun showHospitalPicker(fragment: Fragment, textView: CompatTextView) {
        initCustomTimePicker()
        val baseService = ApiClient.Companion.getInstance().getUserService()
        baseService.getProvinceHospitalList("8")
            .compose(RxTransformer().transformer())
            .`as`(bindLifecycle())
            .subscribe(Destiny(object : BaseCallBack<List<HospitalBean>>() {
                public override fun success(d: List<HospitalBean>) {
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

                    initHospitalDialog2(cityList, fragment, textView)
                }

                public override fun failed(e: String) {
                }
            }))
    }

    //获取最近医院
    fun fetchShortestDistanceHospital(location: String, cityId: Int) {
        val split = location.split(",").toTypedArray()

        val baseService = ApiClient.Companion.getInstance().getUserService()
        baseService.getShortestDistanceHospital(
            DistanceHospitalBody(
                "8",
                cityId,
                split[1],
                split[0]
            )
        )
            .compose(RxTransformer().transformer())
            .`as`(bindLifecycle())
            .subscribe(Destiny(object : BaseCallBack<HospitalBean.HospitalListVo>() {
                public override fun success(d: HospitalBean.HospitalListVo) {
                    Logger.i(TAG, "getShortestDistanceHospital success imageUrl：" + d.hospitalUrl)

                    mNavigator.onHospitalSelected(
                        LocatedCity(d.hospitalName, "", d.id, d.hospitalUrl)
                    )
                    currentCity?.imageUrl = d.hospitalIconUrl
                    currentCity?.name = d.hospitalName
                    currentCity?.pinyin = d.hospitalName
                }

                public override fun failed(e: String) {
                }
            }))
    }

    internal class CityListTypeToken : a_2<ArrayList<HotCity>>()

    fun initHospitalDialog2(list: ArrayList<City>, fragment: Fragment, textView: CompatTextView) {
        Logger.i(TAG, "initHospitalDialog")

        var finalCityList: MutableList<HotCity> = ArrayList()
        var cityListString = SharedPrefsUtil.getString(context, CITY_LIST_KEY, CITY_LIST_KEY)
        if (!TextUtils.isEmpty(cityListString)) {
            try {
                val gson = JsonUtils.fromJson(JSONArray(cityListString), CityListTypeToken())
                finalCityList = gson
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // 选中地区事件监听
        mCityPicker = e_2.c(fragment).l(null)
            .k(finalCityList)
            .i(list)
            .j(currentCity)
            .h(R.style.BottomAnimStyle)
            .m(object : b_2 {
                override fun b(position: Int, data: City) {
                    if (currentCity != null) {
                        textView.text = data.name
                    }

                    // 去除重复，倒序遍历使删除不影响后续下标
                    var i = finalCityList.size - 1
                    while (i >= 0) {
                        if (finalCityList[i].name == data.name) {
                            finalCityList.removeAt(i)
                        }
                        i--
                    }

                    if (finalCityList.size != 0) {
                        finalCityList.add(0, HotCity(data.name, data.province, data.code, data.imageUrl))
                        if (finalCityList.size > 4) {
                            finalCityList.removeAt(finalCityList.size - 1)
                        }
                    } else {
                        finalCityList.add(HotCity(data.name, data.province, data.code, data.imageUrl))
                    }
                    SharedPrefsUtil.setString(context, CITY_LIST_KEY, CITY_LIST_KEY, JsonUtils.toGson(finalCityList))
                    setCurrentCity(data)
                }

                public override fun a() {
                }

                public override fun onCancel() {
                }
            })
    }

    fun setCurrentCity(city: City?) {
        this.currentCity = city
    }

    fun showCityPicker() {
        mCityPicker.s();
    }

    fun dismissTimePicker() {
        pvCustomTime.x()
    }

    fun showExitConfirm() {
        ConfirmDialog.getInstance().showDialog(
            context,
            getString(R.string.hint),
            getString(R.string.is_cancel_diary),
            getString(R.string.ok),
            getString(R.string.cancel),
            object : ConfirmDialog.ConfirmListener {
                public override fun onConfirm() {
                    mNavigator.onFinish()
                }

                public override fun onCancel() {
                }
            })
    }

    interface AddDiaryBookNavigator {
        fun onFinish()

        fun onShowTimePicker()

        fun onHospitalSelected(city: LocatedCity)

        fun onTimeSelect()

        fun onShowCityPicker()
    }

    companion object {
        private const val CITY_LIST_KEY: String = "cityList"
    }
}
