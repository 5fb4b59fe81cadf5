/*
 * Reads gold and score from the reply's data and passes them to the view's countdown display; a
 * failure only forwards the error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;

public class UserAssetCallback extends JsonCallback {
    private final LimitClaimPresenter presenter;

    public UserAssetCallback(LimitClaimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject response) {
        String userAssetStr = response.getString("data");
        Long gold = BaseJson.getLong(userAssetStr, "gold");
        // The score value becomes the second, invest argument of showCountdown.
        Long invest = BaseJson.getLong(userAssetStr, "score");
        presenter.view.showCountdown(gold, invest);
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }
}
