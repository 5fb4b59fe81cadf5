/*
 * Reads the gold and score values from the data object of the reply and passes them to the
 * ExchangePresenter2's view through onExperienceChecked. A failure goes to onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;

public class GoldScoreCallback extends JsonCallback {
    public final ExchangePresenter2 presenter;

    public GoldScoreCallback(ExchangePresenter2 presenter2) {
        presenter = presenter2;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject jsonObject) {
        String result = jsonObject.getString("data");
        Long totalCredit = BaseJson.getLong(result, "gold");
        Long totalGold = BaseJson.getLong(result, "score");
        // The value read from gold is passed first and the value read from score second.
        presenter.view.onExperienceChecked(totalCredit, totalGold);
    }
}
