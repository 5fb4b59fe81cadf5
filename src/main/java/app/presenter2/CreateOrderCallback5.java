/*
 * Handles the create-order response for OrderPresenter2. Both paths hide the loading dialog. A
 * successful order is converted from the data field into OrderData and shown with an amount of
 * 0.0; every other outcome ends in a tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class CreateOrderCallback5 extends JsonCallback {
    private final OrderPresenter2 presenter;

    public CreateOrderCallback5(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideLoadingDialog();
        // An error body's returnMsg becomes the tip; without a body the generic
        // create-order-failure string is shown instead.
        if (retrofitError.getBody()!=null){
            String result = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            presenter.view.onTip(result);
        }else{
            presenter.view.onTip(presenter.getContext().getString(R.string.create_order_failure));
        }

    }

    @Override
    public void success(JsonObject data) {
       presenter.view.hideLoadingDialog();
        // A returnCode other than 200 shows the data field itself as the tip. A 200 whose data
        // does not convert to OrderData shows the generic failure string.
        if (data.getInt("returnCode")== 200){
            String json = data.getString("data");
            OrderData orderData = GsonU.convert(json, OrderData.class);
            if (orderData!=null){
                presenter.view.showOrderAmount(orderData,0.0);
            }else{
                presenter.view.onTip(presenter.context.getString(R.string.create_order_failure));
            }
        }else{
            presenter.view.onTip(data.getString("data"));
        }

    }
}
