/*
 * Handles the reply to a product purchase request for a BuyProductPresenter. A response whose
 * return code is 200 or 404 goes back to the presenter together with that code. Any other code
 * closes the loading dialog and shows a fixed failure tip. A transport failure closes the dialog,
 * reports the error and shows the net_error string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BuyMicroLessonProduct;

public class BuyProductCallback2 extends GsonCallback<BuyMicroLessonProduct> {
    public final BuyProductPresenter presenter;

    public BuyProductCallback2(BuyProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BuyMicroLessonProduct lessonPacksInfo) {
        // Both 200 and 404 reach buyProduct, so the presenter must tell them apart by the code
        // argument; 404 is not treated as a failure here.
        if (lessonPacksInfo.getReturnCode() == 200 || lessonPacksInfo.getReturnCode() == 404) {
            presenter.buyProduct(lessonPacksInfo.getReturnCode(), lessonPacksInfo);
        } else {
            BuyProductPresenter.getView(presenter).hideLoadingDialog();
            BuyProductPresenter.getView(presenter).onTip("请求失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // The dialog is closed before the error is reported, so the view is never left loading
        // after a failed request.
        BuyProductPresenter.getView(presenter).hideLoadingDialog();
        BuyProductPresenter.getView(presenter).onNetworkError(error);
        BuyProductPresenter.getView(presenter).onTip(BuyProductPresenter.getContext(presenter).getResources().getString(R.string.net_error));
    }
}
