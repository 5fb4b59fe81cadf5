// Stand-in for the XiaoXunTong SDK's BaseReq: a request written into intent extras.
package com.obnolio.xiaoxuntong.sdk;

import android.os.Bundle;

public abstract class BaseReq {
    public String appID;
    public String appKey;
    public String apiVersion;
    public String componentName;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_type", getType());
        bundle.putString("_app_id", appID);
        bundle.putString("_app_key", appKey);
        bundle.putString("_api_version", apiVersion);
        bundle.putString("_component_name", componentName);
    }

    public void fromBundle(Bundle bundle) {
        appID = bundle.getString("_app_id");
        appKey = bundle.getString("_app_key");
        apiVersion = bundle.getString("_api_version");
        componentName = bundle.getString("_component_name");
    }
}
