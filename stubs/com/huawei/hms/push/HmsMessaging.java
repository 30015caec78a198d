// Stand-in for Huawei HMS push (com.huawei.hms.push; not served by Maven Central, a vendor push service): turning push
// on succeeds at once; no push ever arrives.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private static HmsMessaging instance;
    private boolean turnedOn;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        turnedOn = true;
        return new Task<>(null, null);
    }
}
