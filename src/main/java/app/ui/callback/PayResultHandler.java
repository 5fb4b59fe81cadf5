/*
 * Handles payment results sent as message code 1. It parses the raw result string and shows a
 * success, pending or failure toast by its status. On success it routes the activity by payChannel
 * to one of several finish paths or to WXPayEntryActivity; other codes are ignored.
 */
package app.ui.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.wxapi.WXPayEntryActivity;

import app.pay.util.PayResultParser;
import app.util.PayChannelHelper;

public class PayResultHandler extends Handler {

    public final PayOrderActivity activity;

    public PayResultHandler(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResultParser payResult = new PayResultParser((String) msg.obj);
                // getResult() is called and its value dropped; the branch below depends only on
                // getResultStatus().
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity.activity, R.string.pay_success, Toast.LENGTH_SHORT)
                            .show();

                    // Channels 1, 4, 6 and 8 each call their own activity method, while 9, 10 and
                    // 11 share the verify step; for example, payChannel 10 goes to
                    // navigateToPayVerify.
                    if (activity.payChannel == 1) {
                        activity.postPayStatusAndFinish();
                    } else if (activity.payChannel == 4){
                        activity.runFinishFlow();
                    } else if (activity.payChannel == 6){
                        activity.finishWithPaySuccess();
                    } else if (activity.payChannel == 8){
                        activity.postPayEventAndFinish();
                    } else if (activity.payChannel == 9
                            || activity.payChannel == 10 
                            || activity.payChannel == 11){
                        activity.navigateToPayVerify();
                    } else {
                        // Any other channel opens WXPayEntryActivity with the order code. Only
                        // channel 7 also passes pay_channal, and PayChannelHelper's pay channel is
                        // reset before the start.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderCode", activity.orderData.getOrderCode());
                        if (activity.payChannel == 7)
                            mBundle.putInt("pay_channal", activity.payChannel);
                        PayChannelHelper.resetPayChannel();
                        activity.startActivity(WXPayEntryActivity.class,mBundle);
                    }
                } else {
                    // Non-success statuses only show a toast; nothing navigates or finishes for
                    // 8000 or for a failure.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            default:
                break;
        }
    }

}
