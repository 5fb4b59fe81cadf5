/*
 * Handles the JSON reply for a score request from WalletPresenter. It hides the loading dialog,
 * then passes the requested score and the returned data to onLocation, or passes zeros when the
 * code is not 200.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

public class ScoreCallback3 extends JsonCallback {

    public final WalletPresenter presenter;

    /**
     * The score sent with the request, handed back to the view on success.
     */
    public final double score;

    public ScoreCallback3(final WalletPresenter presenter, final double score) {
        this.presenter = presenter;
        this.score = score;
    }

    @Override
    public void failure(final RetrofitError exception) {
        WalletPresenter.getView(presenter).hideLoadingDialog();
        WalletPresenter.getView(presenter).onNetworkError(exception);
        // After reporting the error, failures also show the net_error text.
        WalletPresenter.getView(presenter).onTip(WalletPresenter.getContext(presenter).getResources().getString(R.string.net_error));
    }

    @Override
    public void success(final JsonObject rootObject) {
        WalletPresenter.getView(presenter).hideLoadingDialog();
        // data is read as an int and widened to double; for example, 12 becomes 12.0.
        final double data = rootObject.getInt("data");
        final int code = rootObject.getInt("returnCode");
        if (code == 200) {
            WalletPresenter.getView(presenter).onLocation(score, data);
        } else {
            WalletPresenter.getView(presenter).onLocation(0.0, 0.0);
        }
    }
}
