/*
 * JSON callback that reads an order's status. The data string is converted to OrderData; a PAID
 * status shows the paid order, while any other status shows the pay-loading state. A failure
 * reports the error and also shows pay loading.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderData;

public class OrderStatusCallback extends JsonCallback {
    public final ConfirmInfoPresenter view;

    public OrderStatusCallback(ConfirmInfoPresenter view) {
        this.view = view;
    }

    @Override
    public void failure(RetrofitError error) {
        ConfirmInfoPresenter.getView(view).onNetworkError(error);
        ConfirmInfoPresenter.getView(view).showPayLoading();

    }

    @Override
    public void success(JsonObject object) {
        ConfirmInfoPresenter.getView(view).hideLoadingDialog();
        //定义订单实体
        OrderData order = GsonU.convert(object.getString("data"), OrderData.class);
        if (order != null) {
            String orderStatus = order.getOrderStatus();
            //判断订单状态
            if (StringUtils.equals(orderStatus, "PAID")) {
                ConfirmInfoPresenter.getView(view).showPayOrder(order);
            } else {
                ConfirmInfoPresenter.getView(view).showPayLoading();
            }

        }
    }
}
