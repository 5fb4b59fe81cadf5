package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

import com.alvodex.stu.R;

public class AmountCallback extends XsonCallback {
    public final VipOrderPresenter presenter;

    public AmountCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
        presenter.view.onTip(VipOrderPresenter.getActivityContext(presenter).getResources().getString(R.string.net_error));
        // A failure still shows an amount of 0.0 after the network tip.
        presenter.view.showVipPrice(0.0);
    }

    @Override
    public void success(XsonObject xsonObject) {
        presenter.view.hideLoadingDialog();
        // data is read with getInt before returnCode is checked. It is only shown when returnCode
        // is 200; any other code shows 0.0.
        double amount = xsonObject.getInt("data");
        if (xsonObject.getInt("returnCode") == 200) {
            presenter.view.showVipPrice(amount);
        } else {
            presenter.view.showVipPrice(0.0);
        }
    }
}
