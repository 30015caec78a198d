// Stand-in for the Huawei HMS Scan Kit (com.huawei.hms.ml.scan; not served by Maven Central, a camera device):
// the code formats.
package com.huawei.hms.ml.scan;

public class HmsScanBase {

    public static final int QRCODE_SCAN_TYPE = 1;
}
