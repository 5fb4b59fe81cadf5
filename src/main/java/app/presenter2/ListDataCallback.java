/*
 * JSON callback that loads the membership product list from the data key and shows it when
 * returnCode is 200. Any other code, and any request failure, shows the pay-failure state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import java.util.ArrayList;

public class ListDataCallback  extends JsonCallback{

    public final MemberPresenter presenter;

    public ListDataCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure hides the dialog and reports the error before showing pay failure.
        this.presenter.view.hideLoadingDialog();
        this.presenter.view.onNetworkError(error);

        this.presenter. view.showPayFailure();
    }

    @Override
    public void success(final JsonObject jsonObject) {
        this.presenter.view.hideLoadingDialog();
        // The list is parsed before returnCode is checked, using the type from
        // MemberProductListToken2. It is kept as a raw ArrayList and passed to showProducts as it
        // is.
        ArrayList productBeanList = (ArrayList) GsonU.getListByKey(jsonObject.toString(), "data", new MemberProductListToken2(this).getType());
        int returnCode = jsonObject.getInt("returnCode");
        jsonObject.getString("returnMsg");
        if (returnCode == 200) {
            this.presenter. view.showProducts(productBeanList);
        } else {
            this.presenter.  view.showPayFailure();
        }

    }
}
