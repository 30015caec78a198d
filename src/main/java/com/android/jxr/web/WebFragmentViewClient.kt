package com.android.jxr.web

import android.webkit.WebViewClient

/**
 * WebFragment 的 WebViewClient：页面内的链接留在当前 WebView 中打开
 */
class WebFragmentViewClient : WebViewClient()
