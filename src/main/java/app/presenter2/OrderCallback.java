/*
 * Fetches order details for QrCodePresenter. On return code 200 it parses the data field into
 * OrderData and shows it. Other codes and data that converts to null are ignored without any
 * message. Transport failures go to the view's network error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderData;

/**
 * 获取订单详情
 */
public class OrderCallback extends JsonCallback {
    public final QrCodePresenter presenter;

    public OrderCallback(QrCodePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(JsonObject s) {

        int code = s.getInt("returnCode");

        if (code == 200) {
            String data = s.getString("data");
            OrderData result = GsonU.convert(data, OrderData.class);
            if (result != null) {
                presenter.view.showOrder(result);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }


}
