// Stand-in for the Huawei HMS Scan Kit (not served by Maven Central, a camera device): the codes a scan view read.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
