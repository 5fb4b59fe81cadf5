/*
 * Reads a score value and passes it to the balance presenter's fetchBalance under the item key; a
 * failure or a non-200 code passes 0 instead. The dialog is hidden before fetchBalance is called
 * on every path.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ScoreCallback extends JsonCallback {
    public final BalancePresenter presenter;
    public final String itemKey;

    public ScoreCallback(BalancePresenter presenter, String itemKey) {
        this.presenter = presenter;
        this.itemKey = itemKey;
    }

    @Override
    public void failure(RetrofitError error) {
        BalancePresenter.getView(presenter).hideLoadingDialog();
        BalancePresenter.getView(presenter).onNetworkError(error);
        presenter.fetchBalance(itemKey, 0);
    }

    @Override
    public void success(JsonObject json) {
        BalancePresenter.getView(presenter).hideLoadingDialog();
        // data is read as an int and widened to double, e.g. 12 gives 12.0, and it is passed on
        // only when returnCode is 200.
        double gold = json.getInt("data");
        int returnCode = json.getInt("returnCode");
        if (returnCode == 200) {
            presenter.fetchBalance(itemKey, gold);
        } else {
            presenter.fetchBalance(itemKey, 0);
        }

    }
}
