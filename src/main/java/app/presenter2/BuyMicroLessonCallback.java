/*
 * Receives the product response for MicroLessonBuyPresenter: a returnCode of 200 hands the product
 * to the presenter's purchase step, and anything else or a request failure closes the loading
 * dialog and shows a tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BuyMicroLessonProduct;

public class BuyMicroLessonCallback extends GsonCallback<BuyMicroLessonProduct> {
  public final MicroLessonBuyPresenter presenter;

  public BuyMicroLessonCallback(MicroLessonBuyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void success(BuyMicroLessonProduct data) {
    // On 200 the loading dialog is left open here; closing it is up to presenter.purchase.
    if (data.getReturnCode() == 200) {
      presenter.purchase(data);
    } else {
      MicroLessonBuyPresenter.getView(presenter).hideLoadingDialog();
      MicroLessonBuyPresenter.getView(presenter).onTip("请求失败");
    }
  }

  @Override
  public void failure(RetrofitError error) {
    MicroLessonBuyPresenter.getView(presenter).hideLoadingDialog();
    // A failure reports both the network error and the net_error tip, in that order.
    MicroLessonBuyPresenter.getView(presenter).onNetworkError(error);
    MicroLessonBuyPresenter.getView(presenter).onTip(
        MicroLessonBuyPresenter.getContext(presenter).getResources().getString(R.string.net_error));
  }
}
