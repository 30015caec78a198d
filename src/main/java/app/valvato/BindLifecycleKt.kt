/*
 * Extension functions that hand a value built from AndroidLifecycle.b(owner) to the receiver's own
 * u, x0, m or compose method and return that call's result as the receiver's type. Each of five
 * receiver types gets two variants: one passes D0(), the other passes B0 with a caller-chosen
 * Lifecycle.Event.
 */
package app.valvato

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import d9.b0
import d9.c
import d9.k0_2
import d9.l_2
import d9.s_2

/**
 * Only the c variants spell out the type argument to D0 and B0; the generic variants leave it
 * inferred.
 */
fun c.bindCompletableLifecycle(owner: LifecycleOwner): c =
        this.u(AndroidLifecycle.b(owner).D0<c>())

fun <T : Any> l_2<T>.bindFlowableLifecycle(owner: LifecycleOwner): l_2<T> =
        this.x0(AndroidLifecycle.b(owner).D0())

fun <T : Any> s_2<T>.bindMaybeLifecycle(owner: LifecycleOwner): s_2<T> =
        this.m(AndroidLifecycle.b(owner).D0())

/**
 * The b0 variants use compose rather than a short-named method.
 */
fun <T : Any> b0<T>.bindSingleLifecycle(owner: LifecycleOwner): b0<T> =
        this.compose(AndroidLifecycle.b(owner).D0())

fun <T : Any> k0_2<T>.bindObservableLifecycle(owner: LifecycleOwner): k0_2<T> =
        this.m(AndroidLifecycle.b(owner).D0())

fun c.bindCompletableUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): c =
        this.u(AndroidLifecycle.b(owner).B0<c>(event))

fun <T : Any> l_2<T>.bindFlowableUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): l_2<T> =
        this.x0(AndroidLifecycle.b(owner).B0(event))

fun <T : Any> s_2<T>.bindMaybeUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): s_2<T> =
        this.m(AndroidLifecycle.b(owner).B0(event))

fun <T : Any> b0<T>.bindSingleUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): b0<T> =
        this.compose(AndroidLifecycle.b(owner).B0(event))

/**
 * The event passed to B0 is the only input these variants add over their D0 counterparts.
 */
fun <T : Any> k0_2<T>.bindObservableUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): k0_2<T> =
        this.m(AndroidLifecycle.b(owner).B0(event))
