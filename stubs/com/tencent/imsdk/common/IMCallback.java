// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
package com.tencent.imsdk.common;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/** 把 SDK 内部的结果交给 V2TIMCallback / V2TIMValueCallback，在主线程上 */
public class IMCallback<T> {
    protected Object callback;

    public IMCallback(Object callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void success(T data) {
        runOnMain(() -> {
            if (callback instanceof V2TIMValueCallback) {
                ((V2TIMValueCallback<T>) callback).onSuccess(data);
            } else if (callback instanceof V2TIMCallback) {
                ((V2TIMCallback) callback).onSuccess();
            }
        });
    }

    public void fail(int code, String errorMessage) {
        runOnMain(() -> {
            if (callback instanceof V2TIMValueCallback) {
                ((V2TIMValueCallback<?>) callback).onError(code, errorMessage);
            } else if (callback instanceof V2TIMCallback) {
                ((V2TIMCallback) callback).onError(code, errorMessage);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
