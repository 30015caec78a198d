/*
 * Adapts an RxJava Observer to a BaseCallBack. Each emitted item goes to success; an error is
 * logged and passed to failed as a message.
 */
package com.network.commen

import app.image.Logger
import com.network.callback.BaseCallBack
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 把请求结果交给 BaseCallBack：成功回调 success，出错回调 failed
 */
class Destiny<T>(private val callBack: BaseCallBack<T>) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
        callBack.success(t)
    }

    override fun onError(e: Throwable) {
        Logger.errorWithTag("Destiny", "request failed: $e")
        // An ApiException supplies its own msg; any other Throwable uses its message, and a null
        // result becomes an empty string.
        val message = if (e is ApiException) e.msg else e.message
        callBack.failed(message ?: "")
    }

    override fun onComplete() {
    }
}
