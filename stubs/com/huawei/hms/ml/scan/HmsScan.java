// Stand-in for the Huawei HMS Scan Kit (not served by Maven Central, a camera device): one code the scanner read.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {

    public final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }
}
