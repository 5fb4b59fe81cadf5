/*
 * Handles an order creation reply for the share screen, and both paths hide the loading dialog
 * first. A 200 reply with non-empty data is parsed into OrderData and passed to the presenter's
 * order check; other codes show the server message or a generic request error. A failure reports
 * the network error and, when the error carries a body, also shows its returnMsg or the generic
 * text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderCallback4 extends JsonCallback {

    public final SharePresenter presenter;

    public OrderCallback4(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        // With no body, only the network error handler runs.
        if (error.getBody() != null) {
            String message = BaseJson.getString(error.getBody().toString(), "returnMsg");
            if (StringUtils.isEmpty(message)) {
                message = SharePresenter.resolveString(presenter, R.string.request_error);
            }
            presenter.view.showShareMessage(message);
        }
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        String json = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        String returnMsg = jsonObject.getString("returnMsg");
        if (returnCode == 200) {
            // A 200 reply with empty data does nothing further, and no message is shown.
            if (StringUtils.isNotEmpty(json)) {
                OrderData data = GsonU.convert(json, OrderData.class);
                presenter.checkOrder(data);
            }
        } else {
            if (StringUtils.isNotEmpty(returnMsg)) {
                presenter.view.showShareMessage(returnMsg);
            } else {
                presenter.view.showShareMessage(SharePresenter.getString(presenter, R.string.request_error));
            }
        }
    }
}
