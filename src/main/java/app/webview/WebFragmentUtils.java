/*
 * Keeps a static registry of AgentWeb instances keyed by fixed page routes, and picks the one for
 * the current tab when a tab is tapped again. Pages register by URL; getWebInstance chooses a
 * route from the mode in BundleCodec and the user's doctor flag. refreshWebView reloads the circle
 * page only on a repeated tap of the same index.
 */
package app.webview;

import app.account.UserSession;

import com.agentweb.AgentWeb;

import app.image.Logger;

import app.fragment.BundleCodec;

import java.util.HashMap;
import java.util.Map;

public class WebFragmentUtils {
    private static final String TAG = "WebFragmentUtils";
    // 通过 Map 缓存 AgentWeb 实例
    private static Map<String, AgentWeb> mAgentWebList = new HashMap<>();

    /**
     * Matches the tag by substring in the order shown and stores it under the first matching
     * route, so hospital URLs with any id share one entry. A later add replaces an earlier one,
     * and tags that match no route are ignored; tag must not be null.
     */
    public static void addWebInstance(String tag, AgentWeb agentWeb) {
        Logger.INSTANCE.infoWithTag(TAG,"addWebInstance url: " + tag + ", mAgentWebList_size: " + mAgentWebList.size());
        if (tag.contains("/#/pages/my/index")) {
            mAgentWebList.put("/#/pages/my/index", agentWeb);
        } else if (tag.contains("/#/pages/circle/index")) {
            mAgentWebList.put("/#/pages/circle/index", agentWeb);
        } else if (tag.contains("/#/pages/index/index")) {
            mAgentWebList.put("/#/pages/index/index", agentWeb);
        } else if (tag.contains("/#/pages/my/doctor")) {
            mAgentWebList.put("/#/pages/my/doctor", agentWeb);
        } else if (tag.contains("/#/pages/hospital/index?back=1&id=")) {
            mAgentWebList.put("/#/pages/hospital/index?back=1&id=", agentWeb);
        }
    }

    public static void clearWebInstances() {
        Logger.INSTANCE.infoWithTag(TAG,"clearAgentList");
        mAgentWebList.clear();
    }

    /**
     * Mode 4 selects the doctor or regular "my" page, the circle index (3 or 1) selects the circle
     * page, and 2 selects the hospital page. Any other mode, or a route that was never registered,
     * yields null.
     */
    public static AgentWeb getWebInstance() {
        int index = BundleCodec.INSTANCE.getMode();
        Logger.INSTANCE.infoWithTag(TAG, "getWebInstance index: " + index);
        if (index == 4) {
            return UserSession.Companion.getInstance().isDoctor() ? mAgentWebList.get("/#/pages/my/doctor")
                    : mAgentWebList.get("/#/pages/my/index");
        } else if (index == circleTabIndex()) {
            return mAgentWebList.get("/#/pages/circle/index");
        } else if (index == HOSPITAL_TAB_INDEX){
            return mAgentWebList.get("/#/pages/hospital/index?back=1&id=");
        }
        return null;
    }
    // 当前点击的 tab 的角标
    public static int mIndex = -1;
    public static final int MY_TAB_INDEX = 4;
    public static final int HOSPITAL_TAB_INDEX = 2;
    // 根据当前的用户来判断是什么页面
    public static int circleTabIndex() {
        // Doctors see the circle page at index 3; other users see it at index 1.
        return UserSession.Companion.getInstance().isDoctor() ? 3 : 1;
    }

    /**
     * 刷新当前的 webView
     */
    public static void refreshWebView(int index) {
        // 如果不相等的关系，那么就变成重新设置。
        Logger.INSTANCE.infoWithTag(TAG,"reFreshWebView index: " + index + ", mIndex: " + mIndex);
        // A first tap only records the index; a second tap on the same index refreshes, and only
        // for the circle tab. For example, a non-doctor tapping 1 and then 1 triggers a refresh,
        // while tapping 4 and then 1 does not. The page refreshed is chosen from the BundleCodec
        // mode, not from this index.
        if (mIndex == index) {
            if (mIndex == circleTabIndex()) {
                // 需要做对应的更新操作
                AgentWeb agentWeb = getWebInstance();
                if (agentWeb == null) {
                    Logger.INSTANCE.warnWithTag(TAG,"reFreshWebView webInstance is null!");
                    return;
                }
                agentWeb.refreshView();
            }
        } else {
            mIndex = index;
        }
    }
}
