/*
 * Handles the reply to a card deposit request for SharePresenter. A network failure shows the
 * net_error hint, and the parsed returnCode picks between success and a fixed failure tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

public class CardDepositCallback extends JsonCallback {
    public final SharePresenter presenter;

    public CardDepositCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.onTip(SharePresenter.resolveHint(presenter, R.string.net_error));
    }

    @Override
    public void success(JsonObject data) {
        int returnCode = data.getInt("returnCode");
        // Only 200 counts as stored; every other code shows the same fixed failure tip.
        if (returnCode == 200) {
            presenter.view.showShareSuccess();
        } else {
            presenter.view.onTip("存入卡包失败");
        }
    }
}
