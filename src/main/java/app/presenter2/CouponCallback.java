package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

/**
 * Handles the result of removing an order. position is the row the view updates.
 */
public class CouponCallback extends XsonCallback {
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
    public void success(XsonObject xsonObject) {
        // Only returnCode 200 updates the view. Any other code is ignored without a message.
        if(200 == xsonObject.getInt("returnCode")) {
            presenter.view.setOrderCount(position);
        }
    }
}
