/*
 * Handles the reply to a VIP price request for VipOrderPresenter. Both outcomes first hide the
 * loading dialog. The view then gets the price on success, or 0.0 on a network failure or a
 * non-200 returnCode.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

public class AmountCallback extends JsonCallback {
    public final VipOrderPresenter presenter;

    public AmountCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.onTip(VipOrderPresenter.getActivityContext(presenter).getResources().getString(R.string.net_error));
        presenter.view.showVipPrice(0.0);
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        // The data field is read as an int and widened to double before returnCode is checked; for
        // example, 128 is shown as 128.0.
        double amount = jsonObject.getInt("data");
        if (jsonObject.getInt("returnCode") == 200) {
            presenter.view.showVipPrice(amount);
        } else {
            presenter.view.showVipPrice(0.0);
        }
    }
}
