// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
