/*
 * Handles an order creation reply for SharePresenter, and both outcomes hide the loading dialog
 * first. A failure shows the network error and a get_failed tip. A reply yields an OrderData from
 * its "data" field, which goes to showShareCount.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

import app.util.Logger;

public class OrderCreateCallback extends StringCallback {
    public final SharePresenter presenter;

    public OrderCreateCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        presenter.view.onTip(SharePresenter.getHostContext(presenter).getString(R.string.get_failed));
    }

    @Override
    public void success(String data) {
        presenter.view.hideLoadingDialog();
        // A thrown parse error is logged, and the view then gets the create-failure tip.
        try {
            String string = BaseJson.getString(data, "data");
            // "data" is read out as a string and then parsed a second time into OrderData.
            OrderData convert = GsonU.convert(string, OrderData.class);
            if (convert != null) {
                // The count argument is fixed at 1; a null OrderData shows the
                // create_order_failure tip instead.
                presenter.view.showShareCount(convert, 1);
            } else {
                presenter.view.onTip(SharePresenter.getAppContext(presenter).getString(R.string.create_order_failure));
            }
        } catch (Exception e) {
            Logger.logInfo("异常了" + e.getMessage());
            presenter.view.onTip(SharePresenter.getAppContext(presenter).getString(R.string.create_order_failure));
        }
    }
}
