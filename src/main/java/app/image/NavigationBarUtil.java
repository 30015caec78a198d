/*
 * Measures the visible navigation bar as the gap between the display's real height and the height
 * left to the app, never below zero.
 */
package app.image;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * 页面实际显示的导航栏高度
 */
public class NavigationBarUtil {

    /**
     * 屏幕真实高度减去应用可用高度，即显示中的导航栏高度；没有显示导航栏时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        Point size = new Point();
        display.getSize(size);
        // For example, a real height of 2400 px and an app height of 2274 px give 126.
        return Math.max(0, realSize.y - size.y);
    }
}
