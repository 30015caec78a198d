/*
 * Answers location requests from pages in WebFragment without asking the user.
 */
package com.android.jxr.web

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

/**
 * WebFragment 的 WebChromeClient：页面请求定位时允许（WebView 已开启定位）
 */
class WebFragmentChromeClient : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // Grants the origin location access without remembering it, so the same request comes here
        // again next time.
        callback?.invoke(origin, true, false)
    }
}
