/*
 * Handles the order creation reply for OrderPresenter2, hiding the loading dialog on every path.
 * On code 200 it parses the order and passes it to the presenter's cancelOrder. On 4012 it shows
 * the server's data text as a tip. On failure it shows the body's returnMsg or a fallback message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class OrderCreateCallback3 extends JsonCallback {
  public final OrderPresenter2 presenter;

  public OrderCreateCallback3(OrderPresenter2 presenter) {
    super();
    this.presenter = presenter;
  }

  /**
   * Handle error for the API call
   *
   * @param error A {@link RetrofitError} object containing error info
   */
  @Override
  public void failure(RetrofitError error) {
    presenter.view.onNetworkError(error);
    presenter.view.hideLoadingDialog();
    // When the error has a body, its returnMsg is extracted via BaseJson. Without one, the
    // localized create-order failure text is shown.
    if (error.getBody() != null) {
      String object = error.getBody().toString();
      String message = BaseJson.getString(object, "returnMsg");
      presenter.view.onTip(message);
    } else {
      presenter.view.onTip(presenter.context.getString(R.string.create_order_failure));
    }
  }

  @Override
  public void success(JsonObject o) {
    presenter.view.hideLoadingDialog();
    if (o.getInt("returnCode") == 200) {
      String orderData = o.getString("data");
      OrderData data = GsonU.convert(orderData, OrderData.class);
      // A null conversion result falls back to the same failure tip. Codes other than 200 and 4012
      // only hide the dialog.
      if (data != null) {
        presenter.cancelOrder(data);
      } else {
        presenter.view.onTip(presenter.context.getString(R.string.create_order_failure));
      }
    } else if (o.getInt("returnCode") == 4012) {
      presenter.view.onTip(o.getString("data"));
    }
  }
}
