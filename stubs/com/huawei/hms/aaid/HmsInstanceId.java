// Stand-in for Huawei HMS push (com.huawei.hms.aaid; not served by Maven Central, a vendor push service): the push
// token of this device, made here once.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private static HmsInstanceId instance;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    public String getToken(String appId, String scope) throws ApiException {
        return token;
    }
}
