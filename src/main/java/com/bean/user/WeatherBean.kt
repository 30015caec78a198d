/*
 * Realtime weather; LiveWeather carries the province, city, weather and temperature as strings.
 */
package com.bean.user

import com.bean.Entity

/**
 * 实时天气
 */
class WeatherBean : Entity() {

    class LiveWeather(
        var province: String? = null,
        var city: String? = null,
        var weather: String? = null,
        var temperature: String? = null
    ) : Entity()
}
