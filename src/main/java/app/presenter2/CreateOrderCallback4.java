/*
 * Handles the reply to a create-order request for BuyProductPresenter, and hides the loading
 * dialog on both paths. A failure shows the network error, then a tip. A returnCode of 200 shows
 * the parsed OrderData, or a failure tip if parsing gives null. Code 4012 shows the "data" text as
 * a tip, and other codes do nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class CreateOrderCallback4 extends JsonCallback {
    public final BuyProductPresenter presenter;

    public CreateOrderCallback4(BuyProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        BuyProductPresenter.getView(presenter).onNetworkError(retrofitError);
        BuyProductPresenter.getView(presenter).hideLoadingDialog();
        if (retrofitError.getBody() != null) {
            String msg = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            BuyProductPresenter.getView(presenter).onTip(msg);
        } else {
            // Without an error body the create_order_failure resource is shown. Here it is read
            // from the activity context, while the success path reads it from the app context.
            BuyProductPresenter.getView(presenter).onTip(BuyProductPresenter.getActivityContext(presenter).getString(R.string.create_order_failure));
        }
    }

    @Override
    public void success(JsonObject jsonObject) {
        BuyProductPresenter.getView(presenter).hideLoadingDialog();
        if (jsonObject.getInt("returnCode") == 200) {
            OrderData orderData = GsonU.convert(jsonObject.getString("data"), OrderData.class);
            if (orderData != null) {
                BuyProductPresenter.getView(presenter).showOrder(orderData);
            } else {
                BuyProductPresenter.getView(presenter).onTip(BuyProductPresenter.getAppContext(presenter).getString(R.string.create_order_failure));
            }
        } else {
            if (jsonObject.getInt("returnCode") == 4012) {
                BuyProductPresenter.getView(presenter).onTip(jsonObject.getString("data"));
            }
        }
    }
}
