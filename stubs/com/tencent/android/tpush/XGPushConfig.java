// Stand-in for Tencent TPNS push (not served by Maven Central, a vendor push service): settings, kept in memory.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Unlike TPNS, these settings sit in static fields nothing reads and change no registration or
 * logging.
 */
public class XGPushConfig {

    private static boolean otherPushEnabled;
    private static boolean debug;
    private static String miPushAppId;
    private static String miPushAppKey;
    private static String oppoPushAppId;
    private static String oppoPushAppKey;

    public static void enableOtherPush(Context context, boolean enable) {
        otherPushEnabled = enable;
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }

    public static void setOppoPushAppId(Context context, String appId) {
        oppoPushAppId = appId;
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        oppoPushAppKey = appKey;
    }
}
