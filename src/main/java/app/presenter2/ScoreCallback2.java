/*
 * Fetches one balance for the wallet presenter and always hands a value back under the same key.
 * The presenter therefore receives a number for that key whether the request succeeds or fails.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ScoreCallback2 extends JsonCallback {
    public final WalletPresenter presenter;
    public final String key;

    public ScoreCallback2(WalletPresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void failure(RetrofitError error) {
        WalletPresenter.getView(presenter).hideLoadingDialog();
        WalletPresenter.getView(presenter).onNetworkError(error);
        presenter.transferBalance(key, 0.0);
    }

    @Override
    public void success(JsonObject jsonObject) {
        WalletPresenter.getView(presenter).hideLoadingDialog();
        // The "data" field is read as an int and widened, so 25 becomes 25.0. It is read before
        // the return code is checked.
        double balance = jsonObject.getInt("data");
        int returnCode = jsonObject.getInt("returnCode");
        if (returnCode == 200) {
            presenter.transferBalance(key, balance);
        } else {
            // Failures and non-200 codes both report 0.0.
            presenter.transferBalance(key, 0.0);
        }
    }
}
