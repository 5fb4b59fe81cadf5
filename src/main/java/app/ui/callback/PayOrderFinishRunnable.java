/*
 * Broadcasts the order data on the Otto event bus wrapped in an OrderHolder, then finishes the
 * payment activity.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.PayOrderActivity;

import app.event.OrderHolder;

public class PayOrderFinishRunnable implements Runnable {

    public final PayOrderActivity activity;

    public PayOrderFinishRunnable(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The event goes out before finish() is called, while orderData is still read from the
        // live activity.
        OttoManager.getInstance().post(new OrderHolder(activity.orderData));
        activity.finish();
    }
}
