// Stand-in for the XiaoXunTong (school messaging) SDK's IXXTAPI: the sign-in API that the SDK's XXTApiImpl implements.
package com.obnolio.xiaoxuntong.sdk;

import android.content.Intent;

public interface IXXTAPI {
    boolean registerApp();

    boolean isXXTAppInstalled();

    boolean openXXTApp();

    void lognInXXT();

    void sendRequest(BaseReq req);

    void handleIntent(Intent intent, IXXTHandleCallback xxtHandleCallback);
}
