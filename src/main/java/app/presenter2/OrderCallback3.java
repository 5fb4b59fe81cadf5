/*
 * Handles the JSON reply for a coupon order placed by CouponOrderPresenter. On returnCode 200 with
 * non-empty data, it converts the data to a PurchaseState, stores a per-order flag in preferences
 * and passes the order to showOrderSuccess. Other codes and transport failures become tips on the
 * presenter's view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import app.di.PurchaseState;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;

public class OrderCallback3 extends JsonCallback {

    public final CouponOrderPresenter view;

    public OrderCallback3(final CouponOrderPresenter view) {
        this.view = view;
    }

    @Override
    public void failure(final RetrofitError exception) {
        view.view.onNetworkError(exception);
        // A failure is always reported as a network error. The server's returnMsg is shown as well
        // only when the error has a body.
        if (exception.getBody() != null) {
            final String msg = BaseJson.getString(exception.getBody().toString(), "returnMsg");
            view.view.onTip(msg);
        }
    }

    @Override
    public void success(final JsonObject rootObject) {
        final String data = rootObject.getString("data");
        final int code = rootObject.getInt("returnCode");
        final String msg = rootObject.getString("returnMsg");
        if (code == 200) {
            // A 200 reply with empty data shows nothing.
            if (StringUtils.isNotEmpty(data)) {
                final PurchaseState state = GsonU.convert(data, PurchaseState.class);
                final PreferenceU preferenceU = PreferenceU.getInstance(
                    CommApplication.getAppContext());
                // The key is "isScan" followed by the order id; for example, order id 17 gives
                // isScan17. It is set to true before the success screen is shown.
                preferenceU.saveBoolean("isScan" + state.getOrder().getId(), true);
                view.showOrderSuccess(state.getOrder());
            }
        } else {
            // Non-200 replies show returnMsg, or the request_error string when the message is
            // empty.
            if (StringUtils.isNotEmpty(msg)) {
                view.view.onTip(msg);
            } else {
                view.view.onTip(CouponOrderPresenter.getContext(view).getString(R.string.request_error));
            }
        }
    }
}
