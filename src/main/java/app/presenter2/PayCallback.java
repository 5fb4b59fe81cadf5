/*
 * Interprets a pay request reply for the bookshelf screen by its status field. SUCCESS reports the
 * payment as done. ERROR with type TO_PAY sends the message to the to-pay view, and any other
 * ERROR shows it as a pay error. An empty reply or a network failure shows the to-pay view with a
 * null message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class PayCallback extends StringCallback {

    public final BookShelfPresenter presenter;

    public PayCallback(BookShelfPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.showToPay(null);
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(String str) {
        presenter.view.hideLoadingDialog();
        if (StringUtils.isNotEmpty(str)) {
            String status = BaseJson.getString(str, "status");
            // A non-empty reply with any other status, or with none, only hides the dialog.
            if (StringUtils.equals(status, "SUCCESS")) {
                presenter.view.onPaySuccess();
            } else if (StringUtils.equals(status, "ERROR")) {
                String message = BaseJson.getString(str, "message");
                String type = BaseJson.getString(str, "type");
                if (StringUtils.equals(type, "TO_PAY")) {
                    presenter.view.showToPay(message);
                } else {
                    presenter.view.showPayError(message);
                }
            }
        } else {
            presenter.view.showToPay(null);
        }
    }
}
