/*
 * Loads a list of delay times for the class-learn view. The reply's "data" is converted to a list
 * through DelayTimeListToken and shown when it has entries. Both outcomes hide the loading dialog
 * first, and every failure is also passed to onNetworkError after its tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.List;

public class RecommendListCallback extends JsonCallback {

    public final ClassLearnPresenter presenter;

    public RecommendListCallback(ClassLearnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        // Only a 400 carries a server message, read from "returnMsg" in the error body; other
        // codes get the generic network-error text.
        if (retrofitError.getCode() == 400) {
            String errorMessage = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            presenter.view.onTip(errorMessage);
        } else {
            presenter.view.onTip(ClassLearnPresenter.getOwnerContext(presenter).getString(R.string.net_error));
        }
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(JsonObject result) {
        presenter.view.hideLoadingDialog();
        int code = result.getInt("returnCode");//返回码
        // Non-200 codes do nothing beyond hiding the dialog; an empty list gets the network-error
        // tip.
        if (code == 200) {
            String data = result.getString("data");
            List list = (List) GsonU.convert(data, new DelayTimeListToken(this).getType());
            if (ListU.notEmpty(list)) {
                presenter.view.showDelayTimes(list);
            } else {
                presenter.view.onTip(ClassLearnPresenter.getHostContext(presenter).getString(R.string.net_error));
            }

        }
    }
}
