/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared API object from
 * ShareHelper, and that object calls back onReq or onResp on this activity. onResp turns the
 * response's error code into a log message. On success it either shows a share toast or extracts
 * the authorization code, and it passes the outcome to other screens through RxBus. The activity
 * then closes itself.
 */
package com.android.jxr.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import event.RxBus;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.image.Logger;

import toast.ToastHelper;

import app.manager.ShareHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed as the handler, so the SDK's parsing of the intent is what leads
        // to the onResp call below.
        ShareHelper.Companion.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }


    @Override
    public void onResp(BaseResp baseResp) {
        Bundle bundle = new Bundle();
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                result = "一般错误";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = "发送失败";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "发送取消";
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Type 2 takes the share path, which shows a toast and posts an empty
                // OnWeChatEvent. Every other successful type is read as an authorization response.
                if (baseResp.getType() == 2) {
                    result = "分享成功";
                    ToastHelper.INSTANCE.show(this, "分享成功");
                    RxBus.Companion.getInstance().post(new OnWeChatEvent());
                } else {
                    // The generic response is copied into a Bundle and rebuilt as a SendAuth.Resp
                    // so that its code field can be read.
                    baseResp.toBundle(bundle);
                    SendAuth.Resp oAuth = new SendAuth.Resp((bundle));
                    String code = oAuth.code;
                    // A null or empty code posts nothing, so listeners only hear about
                    // authorizations that produced a code.
                    if (!TextUtils.isEmpty(code))
                        RxBus.Companion.getInstance().post(new OnWeChatEvent(true, code));
                    result = "发送成功";
                }
                break;
            default:
                result = "发送返回";
                break;
        }
        // Every branch, including failures and unknown codes, is logged at error level before
        // finish() closes the activity.
        Logger.INSTANCE.errorWithTag("WXEntryActivity---->>",result);
        finish();
    }
}
