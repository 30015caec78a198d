// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk; not served by Maven Central, a vendor push service): registering
// does nothing; no push ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
