/*
 * Handles the payment result message for BuyIntelligentCourseActivity. A message with what 1
 * carries the raw result string, and PayResultParser extracts a status from it. Status 9000 shows
 * a success toast and, only for pay channels 10 and 11, opens payment verification. Status 8000
 * shows a pending-confirmation tip. Any other status, including a missing one, shows a failure
 * tip.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;

import app.pay.util.PayResultParser;

public class BuyIntelligentCoursePayHandler extends Handler {
    public final BuyIntelligentCourseActivity activity;

    public BuyIntelligentCoursePayHandler(BuyIntelligentCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            PayResultParser payResult = new PayResultParser((String) msg.obj);
            // The return value is not used here; only resultStatus drives the branches.
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(activity.activity, R.string.pay_success, Toast.LENGTH_SHORT)
                        .show();
                int payChannel = activity.payChannel;
                // Example: status 9000 on channel 10 shows the toast and then calls openPayVerify,
                // while on channel 12 it shows the toast only.
                if (payChannel == 10 || payChannel == 11) {
                    activity.openPayVerify();
                }
            } else if (TextUtils.equals(resultStatus, "8000")) {
                activity.onTip("支付结果确认中");
            } else {
                activity.onTip("支付失败");
            }
        }
    }
}
