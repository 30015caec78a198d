/*
 * Turns the device's last known location into a city name and weather text through a
 * reverse-geocode service call, then returns them through the Navigator callback, together with
 * the caller's type value and the location. If no location is cached, requestLocation only logs
 * and returns. On failure, the error text is shown as a toast. Detaching stops the location
 * helper.
 */
package com.android.jxr.user.ui.vm

import android.content.Context
import android.location.Location
import com.android.jxr.common.base.BaseViewModel
import com.bean.user.AddressBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import app.image.LocationHelper
import app.image.Logger

class WriteVM(context: Context?, private val mNavigator: Navigator): BaseViewModel(context) {

    private val tag = "WriteVM"

    interface Navigator{
        /**
         * 获取定位-城市、天气数据回调
         * @param weather 天气情况
         * @param city 当前城市
         * @param location 定位信息
         */
        fun onWeatherLoaded(weather:String?, city:String?, type: Int,location: Location)
    }


    /**
     * 获取定位和天气接口
     */
    fun requestLocation(type:Int){
        Logger.errorWithTag(tag,"getWeatherInfo")
        // With no cached fix, the method returns here, so onWeatherLoaded is not called.
        val location = LocationHelper.getInstance().lastLocation ?: run {
            Logger.errorWithTag(tag,"getWeatherInfo no location available")
            return
        }
        // The query puts longitude first, for example "116.4,39.9".
        ApiClient.getInstance().userService.getCityName4Location("${location.longitude},${location.latitude}")
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2<AddressBean>()).subscribe(
            Destiny(object : BaseCallBack<AddressBean> {
                override fun success(data: AddressBean) {
                    // Weather is read from the first lives entry only.
                    val weather=data.lives[0].weather
                    val city=data.reGeocode.addressComponent.city
                    Logger.errorWithTag(tag,"getWeatherInfo getCityName4Location success weather:$weather 、$city ")
                    mNavigator.onWeatherLoaded(weather,city,type, location)
                }

                override fun failed(failed: String) {
                    Logger.errorWithTag(tag,"getWeatherInfo getCityName4Location failed!")
                    showToastText(failed)
                }
            }))
    }

    override fun onDetach() {
        super.onDetach()
        LocationHelper.getInstance().stop()
    }


}
