/*
 * Handles the reply to creating an exchange order for AwardOrderPresenter. A success parses the
 * data field into OrderData and stores it on the presenter. It then records an isScan flag for the
 * order id in preferences and passes the award count and the fromScan flag on to payOrder. A
 * failure reports the network error and shows any returnMsg from the error body as a tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

import app.util.Logger;

public class OrderExchangeCallback extends JsonCallback {
    public final AwardOrderPresenter presenter;
    public final AwardCount awardCount;
    public final boolean fromScan;

    public OrderExchangeCallback(AwardOrderPresenter presenter, AwardCount awardCount, boolean fromScan) {
        this.presenter = presenter;
        this.awardCount = awardCount;
        this.fromScan = fromScan;
    }

    @Override
    public void success(JsonObject t) {
        Logger.logInfoTagged("createOrderExange===", t.toString());
        String data = t.getString("data");
        AwardOrderPresenter.setOrder(presenter, GsonU.convert(data, OrderData.class));
        // When the stored order is null, nothing more happens: no flag is saved, payOrder is not
        // called and the view gets no call.
        if (AwardOrderPresenter.getOrder(this.presenter) != null) {
            // The preference key joins "isScan" and the order id; for example, id 42 gives
            // "isScan42".
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + AwardOrderPresenter.getOrder(this.presenter).getId(), true);
            this.presenter.payOrder(this.awardCount, AwardOrderPresenter.getOrder(this.presenter), this.fromScan);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.presenter.view.onNetworkError(error);
        if (error.getBody() != null) {
            String returnMsg = BaseJson.getString(error.getBody().toString(), "returnMsg");
            this.presenter.view.onTip(returnMsg);
        }
    }
}
