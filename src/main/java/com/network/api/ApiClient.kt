/*
 * Holds one lazily created ApiClient whose Retrofit, built once with Gson conversion, RxJava2 call
 * adapters, the configured base URL and a shared OkHttp client, creates each service interface on
 * first access.
 */
package com.network.api

import app.api.ApiUrls
import com.network.service.CommService
import com.network.service.UserService
import com.network.service.VideoService
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {
        /**
         * Synchronized lazy init makes concurrent first callers of getInstance receive the same
         * instance.
         */
        private val client: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }

        @JvmStatic
        fun getInstance(): ApiClient = client
    }

    private lateinit var retrofit: Retrofit

    init {
        // Runs during construction, so retrofit is set before any service property can read it.
        buildRetrofit()
    }

    private fun buildRetrofit() {
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ApiUrls.getApiBaseUrl())
            .client(InternalOkHttpClient.getOkHttpClient())
            .build()
    }

    val commService: CommService by lazy { retrofit.create(CommService::class.java) }

    val userService: UserService by lazy { retrofit.create(UserService::class.java) }

    val videoService: VideoService by lazy { retrofit.create(VideoService::class.java) }


}
