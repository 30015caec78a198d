/*
 * Callback with failed receiving an error string and success the typed result.
 */
package com.network.commen

interface BaseCallBack<T> {
    fun failed(e: String)
    fun success(d: T)
}
