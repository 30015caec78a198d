package app.util;

import android.view.View;

import java.util.HashMap;

/**
 * 专门用于页面快速多次点击的辅助类
 * 使用方法如下:
 * <p>
 * 页面onCreate()处设置
 * ClickDebouncer.clearAll();
 * <p>
 * 页面需要快速点击的点击处设置
 * if (!ClickDebouncer.isRepeatClick(v.getId())) {
 * //判断是否属于快速点击，如果2秒内点击的是同一个控件ID，则本次是快速点击，本次不作用
 * //执行具体点击事件...
 * }
 */
public class ClickDebouncer {
    // 点击间隔时间(毫秒)
    private static final int CLICK_INTERVAL_MS = 2000;

    private static HashMap<Integer, Long> lastClickTimes = new HashMap<>();  // 记录控件上次点击时间

    /**
     * 清除全部记录
     */
    public static void clearAll() {
        lastClickTimes.clear();
    }

    /**
     * 获取控件上次点击时间
     *
     * @return 上次点击时间，没有记录时为0
     */
    private static Long getLastClickTime(int viewId) {
        Long saveT = lastClickTimes.get(viewId);
        return (saveT == null) ? (long) 0 : (long) saveT;
    }

    /**
     * 判别是否属于快速点击
     *
     * @param viewId 控件ID
     * @return true是快速点击
     */
    public static boolean isRepeatClick(int viewId) {
        long cT = System.currentTimeMillis();
        //距上次点击小于2000MS为快速点击
        boolean bResult = (cT - getLastClickTime(viewId) < CLICK_INTERVAL_MS);
        lastClickTimes.put(viewId, cT);

        return bResult;
    }

    /**
     * 判别控件是否属于快速点击(2秒内)
     *
     * @param view 控件
     * @return true是快速点击
     */
    public static boolean isFastClick(View view) {
        return isFastClick(view, CLICK_INTERVAL_MS);
    }

    /**
     * 判别控件是否属于快速点击，间隔由调用方指定
     *
     * @param view       控件
     * @param intervalMs 间隔(毫秒)
     * @return true是快速点击
     */
    public static boolean isFastClick(View view, long intervalMs) {
        int viewId = view == null ? View.NO_ID : view.getId();
        long cT = System.currentTimeMillis();
        boolean bResult = (cT - getLastClickTime(viewId) < intervalMs);
        lastClickTimes.put(viewId, cT);

        return bResult;
    }
}
