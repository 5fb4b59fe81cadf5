/*
 * Handles the balance reply for the award order page: a 200 code shows the balance, while other
 * codes and failures show a tip and the VIP page. Every path first hides the loading dialog and
 * ends with presenter.onRequestFinished, so the presenter learns that the request is over on
 * either outcome.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

public class ReviewFailurePresenterCallback extends JsonCallback {
    public final AwardOrderPresenter2 presenter;

    public ReviewFailurePresenterCallback(AwardOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        AwardOrderPresenter2.getView(presenter).hideLoadingDialog();
        AwardOrderPresenter2.getView(presenter).onNetworkError(error);
        // Failure reports the error and also shows the generic network tip, then falls back to the
        // VIP page just as a bad code does.
        AwardOrderPresenter2.getView(presenter).onTip(AwardOrderPresenter2.getContext(presenter).getResources().getString(R.string
                .net_error));
        AwardOrderPresenter2.getView(presenter).showVipPage();
        presenter.onRequestFinished();
    }

    @Override
    public void success(JsonObject json) {
        AwardOrderPresenter2.getView(presenter).hideLoadingDialog();
        // data is read as an int and widened to double for showBalance, e.g. 35 becomes 35.0.
        double gold = json.getInt("data");
        int returnCode = json.getInt("returnCode");
        if (returnCode == 200) {
            AwardOrderPresenter2.getView(presenter).showBalance(gold);
        } else {
            AwardOrderPresenter2.getView(presenter).onTip(AwardOrderPresenter2.stringOf(presenter, R.string.request_error));
            AwardOrderPresenter2.getView(presenter).showVipPage();
        }
        presenter.onRequestFinished();
    }
}
