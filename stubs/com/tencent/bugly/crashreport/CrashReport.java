// Stand-in for Tencent Bugly (com.tencent.bugly; a vendor crash-report service, it reports to Tencent's servers):
// keeps the settings and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Unlike Bugly, which installs a crash handler and uploads reports, this stub only stores the
 * arguments it is given.
 */
public class CrashReport {

    private static String userId;
    private static boolean developmentDevice;
    private static String appId;
    private static UserStrategy strategy;

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void initCrashReport(Context context, String crashReportAppId, boolean isDebug, UserStrategy userStrategy) {
        appId = crashReportAppId;
        strategy = userStrategy;
    }

    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
        }
    }
}
