// Stand-in for the XiaoXunTong SDK's IXXTHandleCallback: receives the sign-in response.
package com.obnolio.xiaoxuntong.sdk;

public interface IXXTHandleCallback {
    void onRes(BaseResp resp);
}
