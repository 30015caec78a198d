/*
 * Holds shared static constants (preference keys, click-count thresholds and SDK app IDs) and
 * builds the per-user cache key for writing drafts.
 */
package app.util;

import app.account.UserSession;
import com.bean.DoctorUserBean;

/**
 * 按键值
 */
public class AppConstants {

    public final static String ENCODE_MAIN_KEY = "";
    public final static long   ENCODE_SUB_KEY = 0;
    public final static String ENCODE_CONFIG_KEY = "";
    public final static long   LOG_BUTTON_CLICK_COUNT = 0;
    public final static String PREF_DPD = "";
    public final static String PREF_DPA = "";
    public final static long   REPORT_TEST_CLICK_COUNT = 0;
    public final static String PREF_TERMINAL_CONFIG = "";
    public final static String PREF_TTY_SIGN = "";
    public final static long   COLLECT_CLICK_COUNT = 0;
    public final static String PREF_TEST_PACKAGE_PRIMARY = "";
    public final static String PREF_TEST_PACKAGE_SECONDARY = "";
    public final static long   DEVELOPER_OPTIONS_CLICK_COUNT = 0;
    public final static String PREF_TEST_2G_NO = "";
    public final static String PREF_OPEN_NET_BUILD = "";
    public final static String PREF_ORDER_INFO = "";

    /**
     * 腾讯云 IM 的 SDKAppID（IM 控制台分配，未随代码提供）
     */
    public final static int IM_APP_ID = 0;

    /**
     * 腾讯云点播的 appId（点播控制台分配，未随代码提供）
     */
    public final static int VIDEO_APP_ID = 0;

    public static int getImAppId() {
        return IM_APP_ID;
    }

    /**
     * 写日记草稿缓存的 key（按当前用户区分）
     */
    public static String getWriteCacheKey() {
        // The session user is read on each call, so the key follows whoever is logged in at that
        // moment.
        DoctorUserBean user = UserSession.Companion.getInstance().getDoctorUser();
        // User id 42 gives WRITE_CACHE_42. With no user the key is the prefix alone, so drafts
        // saved while logged out all share one key.
        return "WRITE_CACHE_" + (user == null ? "" : user.getId());
    }

}
