/*
 * Receives the account balance fetched before a micro-lesson purchase. It hands the balance to the
 * purchase view together with the product and list index captured at construction, or shows a
 * network tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.model.BuyMicroLessonProduct;

public class BuyMicroLessonCallback2 extends JsonCallback {
  public final BuyProductPresenter presenter;
  public final int index;
  public final BuyMicroLessonProduct product;

  public BuyMicroLessonCallback2(BuyProductPresenter presenter, int index, BuyMicroLessonProduct product) {
    this.presenter = presenter;
    this.index = index;
    this.product = product;
  }

  @Override
  public void failure(RetrofitError error) {
    presenter.view.hideLoadingDialog();
    presenter.view.onNetworkError(error);
    presenter.view.onTip("请求失败请检查网络连接");
  }

  @Override
  public void success(JsonObject jsonObject) {
    presenter.view.hideLoadingDialog();
    // The data field is read as an int and widened to double for the view's balance parameter.
    double balance = jsonObject.getInt("data");
    int returnCode = jsonObject.getInt("returnCode");
    if (returnCode == 200) {
      presenter.view.onPurchaseResult(index, product, balance);
    } else {
      presenter.view.onTip("请求失败请检查网络连接");
    }
  }
}
