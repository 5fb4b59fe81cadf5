/*
 * Runnable that opens the pay order screen for an order coming from the advertisement page's
 * JavaScript bridge. It packs the order and fixed flags into a bundle and starts the activity from
 * the bridge's outer activity.
 */
package app.ui.callback;

import android.os.Bundle;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;

public class OpenPayOrderTask implements Runnable {
    public final AdvertisementDetailActivity.JsBridge host;
    public final OrderData data;

    public OpenPayOrderTask(AdvertisementDetailActivity.JsBridge host, OrderData data) {
        this.host = host;
        this.data = data;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", data);
        // Marks the order as coming from a web page, and the balance is set to zero.
        bundle.putBoolean("is_web_page", true);
        bundle.putDouble("balance", 0);
        bundle.putInt("pay_channal", 10);
        AdvertisementDetailActivity.openActivity(host.outer, PayOrderActivity.class, bundle);
    }
}
