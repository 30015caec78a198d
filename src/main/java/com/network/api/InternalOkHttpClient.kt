package com.network.api

import app.account.UserSession
import app.constants.ErrorCodes
import app.image.ContextProvider
import app.image.ImageCacheManager
import app.image.Logger
import com.event.ExitAppEvent
import event.RxBus
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import la.c
import la.d0_2
import la.h0
import la.i0_2
import la.u
import la.y_2
import na.m
import org.json.JSONObject

class InternalOkHttpClient {

    companion object {

        private const val DEFAULT_TIME_OUT_SECONDS = 60
        private const val TAG = "OkHttp"
        private var IS_RESET_CLIENT: Boolean = true


        // A new client is built only after a reset was requested; otherwise null is returned
        fun getOkHttpClient(): d0_2? {
            return if (IS_RESET_CLIENT) {
                IS_RESET_CLIENT = false
                d0_2.a_2().g(c(ImageCacheManager.getCacheDir(ContextProvider.getContext()), (1024 * 1024 * 50).toLong()))
                    .l0(true)
                    .k(DEFAULT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                    .j0(DEFAULT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                    .R0(DEFAULT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                    .c(AppInterceptor())
                    .c(InternalOkHttpClient.HttpLoggingInterceptor())
                    .f()
            } else {
                null
            }
        }

        class AppInterceptor : y_2 {

            override fun intercept(chain: y_2.a_2): h0 {

                val request = chain.request()
                val builder = request.n()

                if (request.m() != "GET") {
                    builder.a("Content-Type", "application/json;charset=UTF-8")
                }

                builder.a("req_type", if (UserSession.getInstanceLazy().userType == 0) "dt_app" else "app")

                if (UserSession.getInstanceLazy().token != null) {
                    builder.a("authorization", UserSession.getInstanceLazy().token!!)
                }

                return chain.proceed(builder.b())
            }

        }
    }

    class HttpLoggingInterceptor : y_2 {

        override fun intercept(chain: y_2.a_2): h0 {
            try {
                val request = chain.request()
                val t1 = System.currentTimeMillis()
                val response = chain.proceed(chain.request())
                val t2 = System.currentTimeMillis()
                val mediaType = response.t0()?.contentType()
                val content = response.t0()?.string()

                if (content != null) {
                    val json = JSONObject(content)

                    if (json.opt("code") == ErrorCodes.unauthorizedCode) {
                        if (UserSession.getInstanceLazy().isImSigValid) {
                            UserSession.getInstanceLazy().autoLogin = false
                            val exitAppEvent = ExitAppEvent()
                            exitAppEvent.type = 4
                            RxBus.getInstanceLazy().post(exitAppEvent)
                        }
                    }
                }

                Logger.errorWithTag(TAG, "----------Start" + t1 + "----------------")

                // The authorization token is masked before the headers are logged
                Logger.errorWithTag(TAG, "| header:" + request.k().toString().replace(Regex("(?im)^(authorization:).*$"), "\$1 ***"))
                Logger.errorWithTag(TAG, "| requestUrl: " + request.q())
                Logger.errorWithTag(TAG, "| method: " + request.m())

                val params = StringBuilder()

                if (request.m() == "POST") {
                    var charset: Charset? = Charset.forName("UTF-8")
                    if (request.f() is u) {
                        val formBody = request.f() as u
                        val size = formBody.e()
                        if (size > 0) {
                            var index = 0
                            do {
                                params.append(formBody.b(index) + "=" + formBody.c(index) + ",")
                                index++
                            } while (index < size)
                        }
                        if (params.isNotEmpty()) {
                            params.delete(params.length - 1, params.length)
                        }
                        Logger.logLong(TAG, "| RequestParams:{${params}}", true)
                    }
                    if (response.t0() != null) {

                        val buffer = m()
                        request.f()?.writeTo(buffer)
                        val contentType = response.t0()?.contentType()
                        if (contentType != null) {
                            charset = contentType.f(charset)
                        }

                        val temp =
                            URLDecoder.decode(charset?.let { buffer.P(it) }, "UTF-8")
                        Logger.logLong(TAG, "| RequestParams:${temp}", true)
                    }
                }

                Logger.logLong(TAG, "| ResponseParams:" + content, true)

                Logger.errorWithTag(TAG, "----------End:" + (t2 - t1) + "毫秒----------")
                return response.P0().b(content?.let { i0_2.Companion.a(content, mediaType) }).c()

            } catch (e: Throwable) {
                IS_RESET_CLIENT = true
                return chain.proceed(chain.request())
            }

        }
    }
}
