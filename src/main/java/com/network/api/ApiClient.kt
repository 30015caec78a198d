package com.network.api

import app.api.ConstantUrl
import com.network.service.CommService
import com.network.service.UserService
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {
        val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }
    }

    private var commService: CommService? = null
    private var userService: UserService? = null
    private lateinit var retrofit: Retrofit

    init {
        buildRetrofit()
    }

    private fun buildRetrofit() {
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ConstantUrl.domain())
            .client(InternalOkHttpClient.getOkHttpClient())
            .build()
    }

    fun getCommService(): CommService {
        return commService ?: retrofit.create(CommService::class.java)
    }

    fun getUserService(): UserService {
        return userService ?: retrofit.create(UserService::class.java)
    }


}
