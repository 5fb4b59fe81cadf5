// Stand-in for the XiaoXunTong SDK's BaseResp: a response read from intent extras.
package com.obnolio.xiaoxuntong.sdk;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_type", getType());
        bundle.putInt("_err_code", errCode);
        bundle.putString("_err_str", errStr);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_err_code");
        errStr = bundle.getString("_err_str");
    }
}
