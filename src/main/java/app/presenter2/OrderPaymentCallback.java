/*
 * Handles the response to submitting a coin-for-course order. A returnCode of 200 gives the view
 * the order and the "gold" value from the "data" object; any other code shows the empty state. On
 * failure the view shows a tip, then its network-error handler runs. The tip is the server's
 * returnMsg on HTTP 400 and a generic network-error string otherwise.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

/**
 * 课程兑换回调
 * */
public class OrderPaymentCallback extends JsonCallback {
    public final ChangeCourseOrderPresenter presenter;

    public OrderPaymentCallback(ChangeCourseOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(JsonObject json) {
        int code = json.getInt("returnCode");
        if (code == 200) {
            String orderJson = json.getString("data");
            // "data" is a JSON string; "gold" and "order" are read from it as strings, and the
            // order string is then parsed into OrderData.
            String bean = BaseJson.getString(orderJson, "gold");
            String info = BaseJson.getString(orderJson, "order");
            OrderData orderData = GsonU.convert(info, OrderData.class);
            // gold must parse as a long. Otherwise Long.parseLong throws NumberFormatException,
            // which this method does not catch.
            presenter.view.showComboOrder(orderData, Long.valueOf(Long.parseLong(bean)));
        } else {
            presenter.view.showComboEmpty();
        }
    }
    @Override public void failure(RetrofitError ex) {
        if (ex.getCode() == 400) {
            // On 400 the error body is read as JSON to get its returnMsg.
            String body = ex.getBody().toString();
            String result = BaseJson.getString(body, "returnMsg");
            presenter.view.onTip(result);
        } else {
            presenter.view.onTip(ChangeCourseOrderPresenter.hostContextOf(presenter).getResources().getString(R.string.net_error));
        }
        // Runs for every failure, after the tip has been shown.
        presenter.view.onNetworkError(ex);
    }
}
