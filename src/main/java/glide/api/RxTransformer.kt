/*
 * Wraps a request stream so that it runs on the io scheduler, unwraps each ApiResult, and delivers
 * the data on the main thread. A result with the success code emits its data. Any other code
 * becomes an ApiException that carries the code and the message.
 */
package glide.api

import app.constants.ErrorCodes
import app.result.ApiResult
import com.bean.Entity
import com.network.commen.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 接口请求在 io 线程执行、主线程回调，并拆出 ApiResult 中的 data；code 不是成功码时发出 ApiException
 */
class RxTransformer {

    fun <T> transformer(): ObservableTransformer<ApiResult<out T?>, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .flatMap { result ->
                    if (result.code == ErrorCodes.successCode) {
                        // 无数据的成功回复按空 Entity 处理
                        @Suppress("UNCHECKED_CAST")
                        Observable.just((result.data ?: Entity()) as T)
                    } else {
                        // The error ends the stream, so subscribers receive it in onError and no
                        // further items arrive.
                        Observable.error(ApiException(result.code, result.message))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
