/*
 * Thin static wrappers over SharedPreferences that open the named file in private mode on every
 * call. Reads use a fixed default or one the caller passes in. Writes go through commit, so each
 * call blocks until the change is stored. The download_apk helpers fix the file name, and the rest
 * take it from the caller.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static final String USER_PREFS = "user";
    public static final String COOKIES_PREFS = "pref_cookies";

	private static SharedPreferences.Editor editor(Context context, String prefsName) {
		return getPrefs(context, prefsName).edit();
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBoolean2(Context context, String prefsName, String key) {
		return getPrefs(context, prefsName).getBoolean(key, false);
	}
	public static boolean getDownloadApkBoolean(Context context, String key) {
        return getPrefs(context, "download_apk").getBoolean(key, false);
    }

    /**
     * A missing key reads as true here, unlike getBoolean2.
     */
    public static boolean getBooleanDefaultTrue(Context context, String prefsName, String filterName) {
        return getPrefs(context, prefsName).getBoolean(filterName, true);
    }

    /**
     * A missing key reads as -1, so a stored -1 looks the same as an absent value.
     */
    public static int getInt2(Context context, String perName, String key) {
        return getPrefs(context, perName).getInt(key, -1);
    }
    public static int getIntWithDefault(Context context, String perName, String key, int defValue) {
        return getPrefs(context, perName).getInt(key, defValue);
    }

	private static SharedPreferences getPrefs(Context context, String prefsName) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key reads as an empty string, not null.
	 */
	public static String getString2(Context context, String prefsName, String key) {
		return getPrefs(context, prefsName).getString(key, "");
	}

    /**
     * Removing a key that is not there leaves the file unchanged.
     */
    public static void remove2(Context context, String perName, String key) {
        editor(context, perName).remove(key).commit();
    }

	public static void putBoolean2(Context context, String prefsName, String key, boolean defVar) {
		editor(context, prefsName).putBoolean(key, defVar).commit();
	}

    public static void putDownloadApkBoolean(Context context, String key, boolean completed) {
        editor(context, "download_apk").putBoolean(key, completed).commit();
    }

    /**
     * Writes the same way as putBoolean2, under a separate name.
     */
    public static void putCheckedFlag(Context context, String perName, String key, boolean checked) {
        editor(context, perName).putBoolean(key, checked).commit();
    }

    public static void putInt2(Context context, String perName, String key, int defVar) {
        editor(context, perName).putInt(key, defVar).commit();
    }

    public static void putString2(Context context, String prefsName, String key, String value) {
        editor(context, prefsName).putString(key, value).commit();
    }
}
