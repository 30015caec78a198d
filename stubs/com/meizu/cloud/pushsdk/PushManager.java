// Stand-in for Meizu push (com.meizu.cloud.pushsdk; not served by Maven Central, a vendor push service): registering
// does nothing; no push ever arrives.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
