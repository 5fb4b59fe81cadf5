/*
 * OkHttp callback for a signing request made for an order, reporting the result through the
 * presenter's view. A failure shows a server-error tip and hides the loading dialog. When the
 * order's fee is zero, it also finishes the view, cast to an Activity. A response is parsed into
 * AliSign. Retcode 200 either hides the pay platforms or passes the returned data to
 * showPayPlatformError, as chosen by directPay. Any other code shows the order-submitted tip.
 */
package app.presenter2;

import android.app.Activity;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AliSign;
import com.alvodex.stu.model.OrderData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AliSignCallback implements Callback {
    public final boolean directPay;
    public final OrderData order;
    public final WxPayPresenter presenter;


    public AliSignCallback(WxPayPresenter presenter, OrderData order, boolean directPay) {
        this.presenter = presenter;

        this.order = order;
        this.directPay = directPay;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        this.presenter.view.onTip(R.string.server_error);
        this.presenter.view.hideLoadingDialog();
        if (order != null) {
            double fee = order.getPayFee();
            // Exact comparison: a fee of 0.0 finishes the screen, while 0.01 leaves it open.
            if (fee == 0) {
                ((Activity) this.presenter.view).finish();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        final AliSign aliSign = GsonU.convert(string, AliSign.class);

        this.presenter.view.hideLoadingDialog();
        if (aliSign.getRetcode() == 200) {
            if (directPay) {
                this.presenter.view.hidePayPlatforms();
            } else {
                this.presenter.view.showPayPlatformError(aliSign.getData());
            }
        } else {
            this.presenter.view.onTip(R.string.your_order_summited);
        }

    }

}
