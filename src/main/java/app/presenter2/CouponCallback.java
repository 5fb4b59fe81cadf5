/*
 * Handles the reply to the order removal sent by OrderPresenter.cancelOrder. Only a returnCode of
 * 200 calls setOrderCount with the list position captured at construction; other codes are
 * ignored, and a network failure is passed to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class CouponCallback extends JsonCallback {
    public final OrderPresenter presenter;
    public final int position;

    public CouponCallback(OrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(JsonObject jsonObject) {
        if(200 == jsonObject.getInt("returnCode")) {
            presenter.view.setOrderCount(position);
        }
    }
}
