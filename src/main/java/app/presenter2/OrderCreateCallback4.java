/*
 * Handles the create-order reply for a member product. A success with returnCode 200 parses the
 * data field as OrderData and passes it to loadBalance with the product and the autoPay flag. A
 * 4012 code shows the data string as a tip. On failure the network error is shown first, then a
 * tip from the error body's returnMsg or a generic create-order failure text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.OrderData;

public class OrderCreateCallback4 extends JsonCallback {

    public final MemberPresenter presenter;
    public final MemberProduct product;
    public final boolean autoPay;

    public OrderCreateCallback4( MemberPresenter memberPresenter, MemberProduct product, boolean autoPay) {
        this.presenter=memberPresenter;
        this.product = product;
        this.autoPay = autoPay;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        this.presenter.view.onNetworkError(retrofitError);
        this.presenter.view.hideLoadingDialog();
        // When the error carries a body, its text is read as JSON for the returnMsg field; with no
        // body the localized fallback is used.
        if (retrofitError.getBody() != null) {
            String jsonString = retrofitError.getBody().toString();
            String returnMsg = BaseJson.getString(jsonString, "returnMsg");
            this.presenter.view.onTip(returnMsg);
        } else {
            this.presenter.view.onTip(MemberPresenter.getContext(this.presenter).getString(R.string.create_order_failure));
        }
    }

    @Override
    public void success(JsonObject data) {
        this.presenter.view.hideLoadingDialog();
        // Return codes other than 200 and 4012 only hide the dialog and show nothing further.
        if (data.getInt("returnCode") == 200) {
            OrderData orderData = GsonU.convert(data.getString("data"), OrderData.class);
            // A null OrderData stops the flow with the failure tip instead of reaching
            // loadBalance.
            if (orderData != null) {
                this.presenter.loadBalance(product,orderData,autoPay);
            } else {
                this.presenter.view.onTip(MemberPresenter.getAppContext(this.presenter).getString(R.string.create_order_failure));
            }
        } else if (data.getInt("returnCode") == 4012) {
            this.presenter.view.onTip(data.getString("data"));
        }
    }
}
