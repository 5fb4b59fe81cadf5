/*
 * Handles the reply to creating an award-exchange order for AwardOrderPresenter. On success the
 * "data" field is parsed into a PurchaseState and its order is stored on the presenter. Payment
 * then starts for that order with the given award count, an "isScan" plus order id preference is
 * set to true, and an OrderCreatedEvent is posted on the event bus. A null parse result skips all
 * of these. Failures report the network error and, when a body exists, show its "returnMsg".
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.AwardCount;

import app.di.PurchaseState;
import app.event.OrderCreatedEvent;
import app.util.Logger;

public class CreateOrderCallback extends JsonCallback {
    public final AwardOrderPresenter presenter;
    public final AwardCount count;

    public CreateOrderCallback(AwardOrderPresenter presenter, AwardCount count) {
        this.presenter = presenter;
        this.count = count;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        if (error.getBody() != null) {
            String msg = BaseJson.getString(error.getBody().toString(), "returnMsg");
            presenter.view.onTip(msg);
        }
    }

    @Override
    public void success(JsonObject xobj) {
        Logger.logInfoTagged("createOrderExange===", xobj.toString());
        PurchaseState state = GsonU.convert(xobj.getString("data"), PurchaseState.class);
        if (state != null) {
            AwardOrderPresenter.setOrder(presenter, state.getOrder());

            // Payment and the preference key read the order back through the presenter, so
            // setOrder must run first.
            presenter.payOrder(count, AwardOrderPresenter.getOrder(presenter), false);
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + AwardOrderPresenter.getOrder(presenter)
                    .getId(), true);

            OttoManager.getInstance().post(new OrderCreatedEvent());
        }

    }
}
