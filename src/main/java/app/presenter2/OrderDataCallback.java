package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderData;

public class OrderDataCallback extends XsonCallback {

    public final VipOrderPresenter presenter;

    public OrderDataCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(XsonObject xsonObject) {
        // Only the "data" field is converted. A null result skips payment and gives the view no
        // feedback.
        OrderData orderData = GsonU.convert(xsonObject.getString("data"), OrderData.class);
        if (orderData != null) {
            presenter.fetchOrderBalance(orderData);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        // The body is turned into a string, and its "returnMsg" is shown as a tip after
        // handleError.
        if (retrofitError.getBody() != null) {
            String statusStr = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            presenter.view.onTip(statusStr);
        }
    }
}
