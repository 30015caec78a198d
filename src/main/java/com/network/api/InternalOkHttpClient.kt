/*
 * Builds an OkHttp client with a 50 MB disk cache, 60-second timeouts, connection retry and two
 * interceptors, and hands it out once per reset request. Each call passes AppInterceptor first,
 * which adds the content-type, req_type and authorization headers. HttpLoggingInterceptor then
 * sees that request, times the call, reads the whole response body, and posts an exit event when
 * the body's code matches the unauthorized code. It then logs request and response and rebuilds
 * the response around the body it read. The shared IS_RESET_CLIENT flag is cleared by
 * getOkHttpClient and set again by any throwable in the logging interceptor.
 */
package com.network.api

import app.account.UserSession
import app.constants.ErrorCodes
import app.image.ContextProvider
import app.util.PathUtils
import app.image.Logger
import com.event.ExitAppEvent
import event.RxBus
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class InternalOkHttpClient {

    companion object {

        private const val DEFAULT_TIME_OUT_SECONDS = 60
        private const val TAG = "OkHttp"
        /**
         * Starts true, so the first call builds a client. Callers must keep the returned instance,
         * because later calls get null until the flag is set again.
         */
        private var IS_RESET_CLIENT: Boolean = true


        // A new client is built only after a reset was requested; otherwise null is returned
        fun getOkHttpClient(): OkHttpClient? {
            return if (IS_RESET_CLIENT) {
                IS_RESET_CLIENT = false
                // 1024 * 1024 * 50 gives 52,428,800 bytes of cache in the app's cache directory.
                OkHttpClient.Builder().cache(Cache(PathUtils.cacheDir(ContextProvider.context), (1024 * 1024 * 50).toLong()))
                    .retryOnConnectionFailure(true)
                    .connectTimeout(DEFAULT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                    .addInterceptor(AppInterceptor())
                    .addInterceptor(InternalOkHttpClient.HttpLoggingInterceptor())
                    .build()
            } else {
                null
            }
        }

        class AppInterceptor : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {

                val request = chain.request()
                val builder = request.newBuilder()

                // Only non-GET requests get the JSON content type.
                if (request.method != "GET") {
                    builder.addHeader("Content-Type", "application/json;charset=UTF-8")
                }

                // A userType of 0 selects "dt_app"; any other value selects "app".
                builder.addHeader("req_type", if (UserSession.instance.userType == 0) "dt_app" else "app")

                // addHeader appends, so a request that already carries these headers ends up with
                // both values.
                if (UserSession.instance.getToken() != null) {
                    builder.addHeader("authorization", UserSession.instance.getToken()!!)
                }

                return chain.proceed(builder.build())
            }

        }
    }

    class HttpLoggingInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            try {
                val request = chain.request()
                val t1 = System.currentTimeMillis()
                val response = chain.proceed(chain.request())
                val t2 = System.currentTimeMillis()
                val mediaType = response.body?.contentType()
                // string() reads the whole body into memory and consumes it, which is why the
                // response is rebuilt with this content at the end.
                val content = response.body?.string()

                if (content != null) {
                    // Bodies that are not a JSON object give null, which skips the unauthorized
                    // check.
                    val json = try { JSONObject(content) } catch (e: JSONException) { null }

                    // opt returns the raw JSON value, compared with equals, so it must have the
                    // same type as the constant to match.
                    if (json?.opt("code") == ErrorCodes.unauthorizedCode) {
                        if (UserSession.instance.isImSigValid()) {
                            UserSession.instance.setAutoLogin(false)
                            val exitAppEvent = ExitAppEvent()
                            exitAppEvent.type = 4
                            RxBus.instance.post(exitAppEvent)
                        }
                    }
                }

                Logger.errorWithTag(TAG, "----------Start" + t1 + "----------------")

                // The authorization token is masked before the headers are logged
                Logger.errorWithTag(TAG, "| header:" + request.headers.toString().replace(Regex("(?im)^(authorization:).*$"), "\$1 ***"))
                Logger.errorWithTag(TAG, "| requestUrl: " + request.url)
                Logger.errorWithTag(TAG, "| method: " + request.method)

                val params = StringBuilder()

                // Only POST bodies are logged; other methods log just headers, URL and method.
                if (request.method == "POST") {
                    var charset: Charset? = Charset.forName("UTF-8")
                    if (request.body is FormBody) {
                        val formBody = request.body as FormBody
                        val size = formBody.size
                        if (size > 0) {
                            // For fields a=1 and b=2 this builds "a=1,b=2,", and the trailing
                            // comma is then removed to log {a=1,b=2}.
                            var index = 0
                            do {
                                params.append(formBody.name(index) + "=" + formBody.value(index) + ",")
                                index++
                            } while (index < size)
                        }
                        if (params.isNotEmpty()) {
                            params.delete(params.length - 1, params.length)
                        }
                        Logger.logLong(TAG, "| RequestParams:{${params}}", true)
                    }
                    // Form bodies pass this check too, so they are logged twice: as pairs above
                    // and as raw text here.
                    if (response.body != null && request.body !is MultipartBody) { // a file is no text to decode

                        val buffer = Buffer()
                        request.body?.writeTo(buffer)
                        val contentType = response.body?.contentType()
                        if (contentType != null) {
                            // The charset comes from the response's content type, falling back to
                            // UTF-8 when it names none.
                            charset = contentType.charset(charset)
                        }

                        val raw = charset?.let { buffer.readString(it) }
                        val temp =
                            try { URLDecoder.decode(raw, "UTF-8") } catch (e: IllegalArgumentException) { raw }
                        Logger.logLong(TAG, "| RequestParams:${temp}", true)
                    }
                }

                Logger.logLong(TAG, "| ResponseParams:" + content, true)

                Logger.errorWithTag(TAG, "----------End:" + (t2 - t1) + "毫秒----------")
                // A null content leaves the rebuilt response with no body.
                return response.newBuilder().body(content?.let { content.toResponseBody(mediaType) }).build()

            } catch (e: Throwable) {
                // Any throwable, including one from logging, marks the client for rebuilding and
                // sends the request down the chain again.
                IS_RESET_CLIENT = true
                return chain.proceed(chain.request())
            }

        }
    }
}
