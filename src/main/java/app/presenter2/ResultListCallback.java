/*
 * Handles the combo list reply for ChangeCourseOrderPresenter. The loading dialog is hidden on
 * every path. Only returnCode 200 is acted on: "data" is parsed into a list via ComboListToken's
 * type and shown if it has entries, otherwise the net_error string is shown. Any other return code
 * does nothing beyond hiding the dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.List;

public class ResultListCallback extends JsonCallback {
    public final ChangeCourseOrderPresenter presenter;

    public ResultListCallback(ChangeCourseOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject json) {
        presenter.view.hideLoadingDialog();
        if (json.getInt("returnCode") == 200) {
            String dataJson = json.getString("data");
            // The list is raw because the element type comes from ComboListToken at run time; the
            // cast trusts that token.
            List beanList =
                    (List) GsonU.convert(dataJson, new ComboListToken(this).getType());
            if (ListU.notEmpty(beanList)) {
                presenter.view.showComboList(beanList);
            } else {
                presenter.view.onTip(
                        ChangeCourseOrderPresenter.contextOf(presenter).getResources().getString(R.string.net_error));
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
