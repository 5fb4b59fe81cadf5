package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderData;

/**
 * Callback that passes a parsed order on to the presenter's submitOrder.
 */
public class OrderDataCallback3 extends JsonCallback {
  public final OrderPresenter2 presenter;

  public OrderDataCallback3(OrderPresenter2 presenter) {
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
    // The tip comes from the error body's returnMsg field. Without a body, only the network error
    // is reported.
    if (error.getBody() != null) {
      String object = error.getBody().toString();
      String message = BaseJson.getString(object, "returnMsg");
      presenter.view.onTip(message);
    }
  }

  /**
   * Handle a successful response
   *
   * @param o the parsed response
   */
  @Override
  public void success(JsonObject o) {
    String orderData = o.getString("data");
    OrderData data = GsonU.convert(orderData, OrderData.class);
    // Submission depends only on the data field parsing; a null result submits nothing.
    if (data != null) {
      presenter.submitOrder(data);
    }
  }
}
