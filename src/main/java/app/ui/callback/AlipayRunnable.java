/*
 * Runs an Alipay payment for a prepared order string and hands the raw result back to the
 * activity's handler as message code 1.
 */
package app.ui.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.alvodex.stu.ui.activity.PayOrderActivity;

public class AlipayRunnable implements Runnable {

    public final PayOrderActivity activity;
    public final String orderInfo;

    public AlipayRunnable(PayOrderActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);
        // PayTask.pay blocks until the payment flow returns, so the unparsed result string travels
        // to the UI thread in obj, under the what code the payment result handler parses.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
