/*
 * Keeps process-wide IM state in static fields: the application context, the configs, the kick-off
 * callbacks and the foreground listeners. init must run before login; it starts the IM SDK with
 * the config's SDK settings, sends kick-off events to every registered Callback, initializes
 * ConversationManager and installs one lifecycle tracker. login loads conversations on success and
 * logout clears them; both then report to an optional ImCallback.
 */
package com.android.jxr.im.uikit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.im.uikit.config.TUIKitConfigs;
import com.android.jxr.im.uikit.modules.conversation.ConversationManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.image.Logger;
import callback.Callback;
import callback.ImCallback;

/**
 * TUIKit 入口：初始化 IM SDK、登录、登出、账号状态（被踢下线）和前后台切换
 */
public class AppContext {

    private static final String TAG = "AppContext";

    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;
    /**
     * Copy-on-write lists let listeners be added or removed while a notification loop iterates,
     * without a ConcurrentModificationException.
     */
    private static final List<Callback> sStatusCallbacks = new CopyOnWriteArrayList<>();
    private static final List<ForegroundListener> sForegroundListeners = new CopyOnWriteArrayList<>();
    /**
     * A weak reference, so remembering the current page does not keep a finished Activity in
     * memory.
     */
    private static WeakReference<Activity> sCurrentActivity;
    private static boolean sLifecycleRegistered;
    /**
     * Counts activities between onStart and onStop. sBackground is set only when the count drops
     * to zero, so the first start after launch does not notify foreground listeners.
     */
    private static int sStartedActivities;
    private static boolean sBackground;

    /**
     * 回到前台
     */
    public interface ForegroundListener {
        void onForeground();
    }

    public static TUIKitConfigs getConfigs() {
        // Falls back to the shared TUIKitConfigs instance when init has not supplied configs.
        if (sConfigs == null) {
            sConfigs = TUIKitConfigs.getConfigs();
        }
        return sConfigs;
    }

    /**
     * 初始化 IM SDK，登录前必须调用
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        // The application context is stored instead of the given context, so this static field
        // never holds an Activity.
        sAppContext = context.getApplicationContext();
        sConfigs = configs;
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppId, configs.getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                Logger.INSTANCE.infoWithTag(TAG, "onKickedOffline");
                for (Callback callback : sStatusCallbacks) {
                    callback.call();
                }
            }
        });
        ConversationManager.getInstance().init();
        // The flag keeps repeated init calls from adding more trackers, which would count every
        // start several times. The cast is done only when the context really is an Application.
        if (!sLifecycleRegistered && sAppContext instanceof Application) {
            sLifecycleRegistered = true;
            ((Application) sAppContext).registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userId, String userSig, final ImCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Conversations are loaded only after the SDK confirms the login, and then the
                // caller is told; the callback may be null.
                ConversationManager.getInstance().loadConversation(null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Logger.INSTANCE.errorWithTag(TAG, "login failed, code: " + code + ", desc: " + desc);
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    public static void logout() {
        logout(null);
    }

    public static void logout(final ImCallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Local conversations are cleared only when logout succeeds; on error they stay,
                // and only the callback is told.
                ConversationManager.getInstance().clear();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    /**
     * 账号状态回调：在别处登录被踢下线时调用
     */
    public static void register(Callback callback) {
        // Null and already-registered callbacks are ignored, so each registered callback fires
        // once per kick-off.
        if (callback != null && !sStatusCallbacks.contains(callback)) {
            sStatusCallbacks.add(callback);
        }
    }

    public static void addForegroundListener(ForegroundListener listener) {
        if (listener != null && !sForegroundListeners.contains(listener)) {
            sForegroundListeners.add(listener);
        }
    }

    public static void removeForegroundListener(ForegroundListener listener) {
        sForegroundListeners.remove(listener);
    }

    /**
     * 当前显示的页面（页面 onResume 时设置）
     */
    public static void setCurrentActivity(Activity activity) {
        // Null clears the reference; otherwise a new weak reference replaces the old one.
        sCurrentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * 按已启动的页面数判断前后台，从后台回到前台时通知
     */
    private static class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            sStartedActivities++;
            // Example: after the app goes to the background (count 0, sBackground true), the next
            // started activity makes the count 1 and notifies every listener once. A second
            // activity started after that does not notify.
            if (sStartedActivities == 1 && sBackground) {
                sBackground = false;
                for (ForegroundListener listener : sForegroundListeners) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            sStartedActivities--;
            // Clamped at zero in case a stop arrives without a counted start, such as for an
            // activity started before the tracker was registered.
            if (sStartedActivities <= 0) {
                sStartedActivities = 0;
                sBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
