// Stand-in for Vivo push (com.vivo.push; not served by Maven Central, a vendor push service): push is supported only on
// a vivo phone (build brand); there it turns on with a registration id made here, elsewhere it answers 101 (not
// supported). No push ever arrives.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class PushClient {

    private static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;
    private String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /**
     * Empty in this stub; the real client initializes push here.
     */
    public void initialize() {
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (isSupport()) {
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
            }
            listener.onStateChanged(0);
        } else {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return regId;
    }
}
