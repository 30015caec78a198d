/*
 * Process-wide event bus: post pushes any object into one serialized publish subject, and
 * subscribers get a typed stream of later events, delivered on the main thread.
 */
package event

import io.reactivex.Observable as b0
import io.reactivex.disposables.Disposable as c
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject as i
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RxBus private constructor() {

    /**
     * Serialized so post can be called from several threads.
     */
    private var subject: i<Any> = PublishSubject.create<Any>().toSerialized()

    val isBusy: Boolean
        get() = subject.hasObservers()

    companion object {
        val instance: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }
    }

    fun post(any: Any) {
        subject.onNext(any)
    }

    fun <T> toObservable(tClass: Class<T>?): b0<T> {
        // ofType also lets through subclasses of tClass.
        return subject.ofType(tClass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun disposeOne(disposable: c?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    /**
     * Null or already disposed entries are skipped.
     */
    fun disposeAll(vararg disposable: c?) {
        for (c in disposable) if (c != null && !c.isDisposed) c.dispose()
    }

}
