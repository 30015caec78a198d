/*
 * Tracks whether the device has a connection and whether it is WiFi or mobile data, and tells
 * registered observers when that changes. One shared instance is started with the Application.
 * From then on, each connectivity broadcast re-reads the status and notifies the observers only if
 * it differs from the last value seen. Before startMonitor runs there is no context, so the status
 * reads as none.
 */
package com.network

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络状态监听
 */
class NetworkMonitor private constructor() {

    /**
     * 网络状态回调
     * @param available 是否有网络
     * @param currentNetStatus 0 无网络, 1 WiFi, 2 数据流量
     */
    interface NetStatusObserver {
        fun observer(available: Boolean, currentNetStatus: Int)
    }

    /**
     * Copy-on-write lets onReceive iterate while observers are added or removed from other calls.
     */
    private val observers = CopyOnWriteArrayList<NetStatusObserver>()
    private var context: Context? = null
    /**
     * -1 matches none of the three status codes, so it means not yet read.
     */
    private var lastStatus = -1

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            val status = currentNetStatus()
            if (status != lastStatus) {
                lastStatus = status
                for (o in observers) {
                    o.observer(status != NET_NONE, status)
                }
            }
        }
    }

    fun startMonitor(app: Application) {
        // Later calls return here, so the receiver is registered at most once.
        if (context != null) return
        context = app
        // Seeded before registering, so a broadcast that arrives at registration notifies
        // observers only when the status really differs.
        lastStatus = currentNetStatus()
        app.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    val isNetworkAvailable: Boolean
        get() = currentNetStatus() != NET_NONE

    fun addNetStatusObserver(observer: NetStatusObserver) {
        // The contains check keeps one observer from being called twice for each change.
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun removeNetStatusObserver(observer: NetStatusObserver) {
        observers.remove(observer)
    }

    @Suppress("DEPRECATION")
    private fun currentNetStatus(): Int {
        // A null context or a missing ConnectivityManager both count as no network.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NET_NONE
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return NET_NONE
        // Every connected type other than WiFi, not only cellular, is reported as NET_MOBILE.
        return if (info.type == ConnectivityManager.TYPE_WIFI) NET_WIFI else NET_MOBILE
    }

    companion object {
        const val NET_NONE = 0
        const val NET_WIFI = 1
        const val NET_MOBILE = 2

        /**
         * Created on first access under a lock, so concurrent callers get the same instance.
         */
        private val monitor: NetworkMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkMonitor() }

        @JvmStatic
        fun getInstance(): NetworkMonitor = monitor
    }
}
