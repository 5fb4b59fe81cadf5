/*
 * Handles the string reply of a coupon claim for an AwardOrderPresenter2. A returnCode of 200
 * turns the data field into a PurchaseState, stores its order on the presenter and hands that
 * order with the AwardCount to onOrderReady. Other codes and transport failures end as a tip on
 * the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import app.di.PurchaseState;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardCount;

public class CouponClaimCallback extends StringCallback {

    public final AwardOrderPresenter2 presenter;

    public final AwardCount count;

    public CouponClaimCallback(final AwardOrderPresenter2 presenter, final AwardCount count) {
        this.presenter = presenter;
        this.count = count;
    }

    @Override
    public void failure(final RetrofitError exception) {
        // Every failure is first passed to onNetworkError. A tip is added only when the error
        // carries a body, and it uses that body's returnMsg or the fixed fallback text when the
        // message is empty.
        AwardOrderPresenter2.getView(presenter).onNetworkError(exception);
        if (exception.getBody() != null) {
            final String msg = BaseJson.getString(exception.getBody().toString(), "returnMsg");
            String text = "优惠券领取失败";
            if (StringUtils.isNotEmpty(msg)) {
                text = msg;
            }
            AwardOrderPresenter2.getView(presenter).onTip(text);
        }
    }

    @Override
    public void success(final String result) {
        final int code = BaseJson.getInt(result, "returnCode");
        final String msg = BaseJson.getString(result, "returnMsg");
        if (code == 200) {
            final String data = BaseJson.getString(result, "data");
            final PurchaseState state = GsonU.convert(data, PurchaseState.class);
            // When the data cannot be converted into a PurchaseState, neither a tip nor an order
            // is shown.
            if (state != null) {
                // The order is written to the presenter before it is read back, so onOrderReady
                // receives the object the presenter now holds. A PurchaseState whose order is null
                // gives the create_order_failure tip instead.
                AwardOrderPresenter2.setOrder(presenter, state.getOrder());
                if (AwardOrderPresenter2.getOrder(presenter) != null) {
                    presenter.onOrderReady(count, AwardOrderPresenter2.getOrder(presenter));
                } else {
                    AwardOrderPresenter2.getView(presenter).onTip(AwardOrderPresenter2.getContext(presenter).getString(R.string.create_order_failure));
                }
            }
        } else {
            // Non-200 codes prefer the server's returnMsg and fall back to the request_error
            // string when it is empty.
            if (StringUtils.isNotEmpty(msg)) {
                AwardOrderPresenter2.getView(presenter).onTip(msg);
            } else {
                AwardOrderPresenter2.getView(presenter).onTip(AwardOrderPresenter2.getHostContext(presenter).getString(R.string.request_error));
            }
        }
    }

}
