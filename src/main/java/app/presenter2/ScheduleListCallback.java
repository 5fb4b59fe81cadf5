/*
 * Parses the combo list for the exchange page and shows it when the reply has a 200 code and at
 * least one combo. Non-200 codes and empty lists show nothing. A failure only reports the network
 * error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import java.util.List;

public class ScheduleListCallback extends JsonCallback {

    public final ExchangePresenter2 presenter;

    public ScheduleListCallback(ExchangePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject json) {
        int returnCode = json.getInt("returnCode");
        if (returnCode == 200) {
            String data = json.getString("data");
            // ComboListType, given this callback, supplies the list type to GsonU; the result is
            // then handled as a raw List.
            ComboListType listType = new ComboListType(this);
            List combos = (List) GsonU.convert(data, listType.getType());
            if (ListU.notEmpty(combos)) {
                presenter.view.showCombos(combos);
            }
        }
    }
}
