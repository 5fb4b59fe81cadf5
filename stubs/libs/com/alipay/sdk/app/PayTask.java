// Stand-in for the Alipay SDK's PayTask: there is no Alipay here, so every payment comes back unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    public H5PayResultModel h5Pay(String url, boolean isShowPayLoading) {
        return new H5PayResultModel("6001", "");
    }
}
