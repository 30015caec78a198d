package event

import d9.b0
import i9.c
import ia.e_2
import ia.i
import ha.b_2
import g9.a_2

class RxBus private constructor() {

    private var subject: i<Any> = e_2.i<Any>().g()

    val isBusy: Boolean
        get() = subject.e()

    companion object {
        val instance: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }
    }

    fun post(any: Any) {
        subject.onNext(any)
    }

    fun <T> toObservable(tClass: Class<T>?): b0<T> {
        return subject.ofType(tClass).subscribeOn(b_2.e()).observeOn(a_2.c())
    }

    fun disposeOne(disposable: c?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    fun disposeAll(vararg disposable: c?) {
        for (c in disposable) if (c != null && !c.isDisposed) c.dispose()
    }

}
