// Stand-in for Meizu push (com.meizu.cloud.pushsdk; not served by Maven Central, a vendor push service): whether this
// is a Meizu phone, from the build brand.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public class MzSystemUtils {

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
