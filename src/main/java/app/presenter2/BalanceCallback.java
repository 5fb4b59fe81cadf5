/*
 * Handles the reply to BalancePresenter.fetchBalance by first closing the loading dialog that
 * fetchBalance opened and then reporting to the presenter's LocationView. A network failure passes
 * on the raw error plus a localized tip. A reply calls onLocation with the requested amount and
 * the returned score when returnCode is 200, or with zeros otherwise.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

public class BalanceCallback extends JsonCallback {
    public final BalancePresenter presenter;
    /**
     * Amount given to fetchBalance and echoed back unchanged on a 200 reply.
     */
    public final double amount;

    public BalanceCallback(BalancePresenter presenter, double amount) {
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public void failure(RetrofitError error) {
        BalancePresenter.getView(presenter).hideLoadingDialog();
        BalancePresenter.getView(presenter).onNetworkError(error);
        BalancePresenter.getView(presenter).onTip(BalancePresenter.getContext(presenter).getResources().getString(R.string.net_error));

    }

    @Override
    public void success(JsonObject jsonObject) {
        BalancePresenter.getView(presenter).hideLoadingDialog();
        double currentScore = jsonObject.getInt("data");
        if (jsonObject.getInt("returnCode") == 200) {
            BalancePresenter.getView(presenter).onLocation(amount, currentScore);
        }else {
            // Any other return code still calls onLocation, with (0, 0).
            BalancePresenter.getView(presenter).onLocation(0, 0);
        }
    }
}
