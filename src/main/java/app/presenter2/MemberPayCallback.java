/*
 * Handles a payment result for MemberPresenter. The product, orderData and flag given at
 * construction are passed straight through to the view. A returnCode of 200 shows the success
 * detail with the "data" value. Any other code reshows the pay dialog with the same three
 * arguments. A request failure reports the error, shows the net_error tip and reshows the pay
 * dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.OrderData;

public class MemberPayCallback extends JsonCallback {
    public final MemberPresenter presenter;
    public final OrderData orderData;
    public final boolean flag;
    public final MemberProduct product;

    public MemberPayCallback(MemberPresenter presenter, MemberProduct product, OrderData orderData, boolean flag) {
        this.presenter = presenter;
        this.product = product;
        this.orderData = orderData;
        this.flag = flag;
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        int code = jsonObject.getInt("returnCode");
        // "data" is read as an int and widened to double. It is read before the code check, so it
        // is read on both branches.
        double data = jsonObject.getInt("data");
        if (code == 200) {
            presenter.view.showPaySuccessDetail(product, orderData, data, flag);
        } else {
            presenter.view.showPayDialog(product, orderData, flag);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        // The tip text is resolved through the presenter's app context from the net_error
        // resource.
        presenter.view.onTip(MemberPresenter.getAppContext(presenter).getResources().getString(R.string.net_error));
        presenter.view.showPayDialog(product, orderData, flag);
    }
}
