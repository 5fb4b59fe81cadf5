/*
 * Converts the whole response JSON into ShareData and shows it on OrderPresenter2's view when the
 * conversion yields a non-null value. On failure, the view first gets the network-error string as
 * a tip and then the error itself.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ShareData;

public class ShareDataCallback extends JsonCallback {
    public final OrderPresenter2 presenter;

    public ShareDataCallback(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        ShareData shareData = GsonU.convert(jsonObject.toString(), ShareData.class);
        if (shareData != null) {
            presenter.view.showShareData(shareData);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onTip(OrderPresenter2.getStringById(presenter, R.string.net_error));
        presenter.view.onNetworkError(error);
    }
}
