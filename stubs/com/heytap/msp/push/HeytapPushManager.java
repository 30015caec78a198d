// Stand-in for Oppo / Heytap push (com.heytap.msp.push; not served by Maven Central, a vendor push service): push is
// supported only where Heytap's push service app (com.heytap.mcs or com.coloros.mcs) is installed; there registering
// answers with a registration id made here. No push ever arrives.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static Context appContext;

    public static void init(Context context, boolean debugMode) {
        appContext = context.getApplicationContext();
    }

    public static boolean isSupportPush() {
        if (appContext == null) {
            return false;
        }
        for (String service : new String[]{"com.heytap.mcs", "com.coloros.mcs"}) {
            try {
                appContext.getPackageManager().getPackageInfo(service, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not this one
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(0, UUID.randomUUID().toString().replace("-", ""));
        }
    }
}
