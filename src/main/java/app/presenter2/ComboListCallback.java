/*
 * Parses the combo-list reply for a QuestionSharePresenter and shows it on the presenter's view24.
 * A non-200 reply is ignored. A 200 reply whose list is null or empty shows the net_error tip
 * instead, and a network failure goes to onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Combo;

import java.util.List;

public class ComboListCallback extends JsonCallback {
    public final QuestionSharePresenter presenter;

    public ComboListCallback(QuestionSharePresenter questionSharePresenter2) {
        presenter = questionSharePresenter2;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view24.onNetworkError(error);

    }

    @Override
    public void success(JsonObject jsonObject) {
        if (jsonObject.getInt("returnCode") == 200) {
            // ComboListType2 supplies the generic List<Combo> type, which a plain class literal
            // cannot express.
            List<Combo> combos = GsonU.convert(jsonObject.getString("data"), new ComboListType2(this).getType());
            if (ListU.notEmpty(combos)) {
                presenter.view24.showShareCombos(combos);
            }else {
                presenter.view24.onTip(QuestionSharePresenter.getAppContext(presenter).getResources().getString(R.string.net_error));
            }
        }
    }
}
