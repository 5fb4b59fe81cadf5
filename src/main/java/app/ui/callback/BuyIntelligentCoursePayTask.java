/*
 * Runs an Alipay payment for the given order string and sends the result string to the activity's
 * mHandler as a message with what 1, which BuyIntelligentCoursePayHandler parses.
 */
package app.ui.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;

public class BuyIntelligentCoursePayTask implements Runnable {
    public final BuyIntelligentCourseActivity activity;
    public final String orderInfo;

    public BuyIntelligentCoursePayTask(BuyIntelligentCourseActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask aliPay = new PayTask(activity);
        // Blocks until the payment flow returns, so this runnable must run off the main thread.
        String result = aliPay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
