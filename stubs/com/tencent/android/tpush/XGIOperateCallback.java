// Stand-in for Tencent TPNS push (com.tencent.android.tpush; not served by Maven Central, a vendor push service):
// the result of a push call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
