// Stand-in for the app's AgentWeb fork (not served by Maven Central): clears the WebView cache and cookies.
package com.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        if (context != null) {
            new WebView(context).clearCache(true);
        }
    }

    public static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    public static void removeSessionCookies() {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
