// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String userID : account.friends) {
                result.add(new V2TIMFriendInfo(userID, account.remarks.get(userID)));
            }
        }
        V2TIMManager.ok(callback, result);
    }

    /** 非好友也有结果：关系为 0，资料只有 userID（和已设的备注） */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String userID : userIDList) {
                int relation = (account.friends.contains(userID) ? 1 : 0)
                        + (V2TIMManager.account(userID).friends.contains(account.userID) ? 2 : 0);
                // Even for friends, the info carries only the user ID and remark; the real SDK
                // also fills in the user's profile, such as nickname and avatar.
                result.add(new V2TIMFriendInfoResult(0, "", relation,
                        new V2TIMFriendInfo(userID, account.remarks.get(userID))));
            }
        }
        V2TIMManager.ok(callback, result);
    }

    /** 改备注（好友关系在应用自己的服务端，这里不要求已是 IM 好友）；会话的显示名随之改变 */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (info == null || V2TIMManager.isEmpty(info.getUserID())) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        String userID = info.getUserID();
        boolean inList;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            account.remarks.put(userID, info.getFriendRemark());
            inList = !account.messages(userID).isEmpty();
        }
        V2TIMManager.ok(callback);
        if (inList) {
            V2TIMManager.getConversationManager().notifyChanged(userID, false);
        }
    }

    /** 直接成为双向好友（不需对方同意） */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (application == null || V2TIMManager.isEmpty(application.getUserID())) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        String userID = application.getUserID();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            account.friends.add(userID);
            V2TIMManager.account(userID).friends.add(account.userID);
        }
        V2TIMManager.ok(callback, new V2TIMFriendOperationResult(userID, 0, ""));
    }

    /** deleteType：V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE 只从我的列表删，BOTH 双方都删 */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
                                     V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String userID : userIDList) {
                account.friends.remove(userID);
                account.remarks.remove(userID);
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                    V2TIMManager.account(userID).friends.remove(account.userID);
                }
                result.add(new V2TIMFriendOperationResult(userID, 0, ""));
            }
        }
        V2TIMManager.ok(callback, result);
    }
}
