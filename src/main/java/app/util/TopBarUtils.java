package app.util;

import android.content.Context;

/**
 * H5 通知底部 Tab 栏显示与否："1" 或 "true" 为显示
 */
public class TopBarUtils {

    public static boolean check(Context context, String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
