// Stand-in for TUICalling's TRTC audio/video call engine (not served; a device/renderer on Tencent's TRTC servers): plain,
// it accepts the invite and shows no call.
package com.tencent.liteav.model;

import android.content.Context;

import java.util.List;

public class TRTCAVCallImpl {
    private static TRTCAVCallImpl sInstance;

    private TRTCAVCallImpl() {
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAVCallImpl();
        }
        return sInstance;
    }

    public void init() {
    }

    public void processInvite(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
    }
}
