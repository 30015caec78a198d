// Stand-in for Tencent TPNS push (com.tencent.android.tpush; not served by Maven Central, a vendor push service):
// registering gives this device a token made here, and the bound accounts are kept in memory; the callbacks come on
// the main thread as the SDK's do. No push ever arrives.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<AccountInfo> ACCOUNTS = new ArrayList<>();
    private static String token;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        String deviceToken = token;
        HANDLER.post(() -> callback.onSuccess(deviceToken, 0));
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accountInfoList, XGIOperateCallback callback) {
        synchronized (ACCOUNTS) {
            for (AccountInfo info : accountInfoList) {
                ACCOUNTS.removeIf(old -> old.accountType == info.accountType);
                ACCOUNTS.add(info);
            }
        }
        HANDLER.post(() -> callback.onSuccess(accountInfoList, 0));
    }

    public static void clearAccounts(Context context) {
        synchronized (ACCOUNTS) {
            ACCOUNTS.clear();
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public enum AccountType {
        UNKNOWN(0);

        public final int value;

        AccountType(int value) {
            this.value = value;
        }
    }
}
