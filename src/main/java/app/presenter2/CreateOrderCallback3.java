/*
 * Handles the create-order response for AwardOrderPresenter2: the data field is parsed as
 * OrderData, marked as scan-created in preferences and shown as a price detail. A null parse
 * result or any exception while handling it shows the create_order_failure tip instead.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

public class CreateOrderCallback3 extends StringCallback {

  public final AwardOrderPresenter2 presenter;

  public CreateOrderCallback3(AwardOrderPresenter2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public void failure(RetrofitError error) {
    AwardOrderPresenter2.getView(presenter).onNetworkError(error);
    // A failure reports both the network error and the get_failed tip.
    AwardOrderPresenter2.getView(presenter).onTip(
        AwardOrderPresenter2.getContext(presenter).getString(R.string.get_failed));
  }

  @Override
  public void success(String data) {
    try {
      // A missing or malformed data field gives either null or an exception, and both end in the
      // same tip.
      OrderData info = GsonU.convert(BaseJson.getString(data, "data"), OrderData.class);
      if (null != info) {
        // 标记订单为扫码创建
        PreferenceU.getInstance(CommApplication.getAppContext())
                .saveBoolean("isScan" + info.getId(), true);
        AwardOrderPresenter2.getView(presenter).showOrderPriceDetail(info, 0.00, 6);
      } else {
        AwardOrderPresenter2.getView(presenter).onTip(
            AwardOrderPresenter2.getOrderContext(presenter).getString(R.string.create_order_failure));
      }
    } catch (Exception e) {
      e.printStackTrace();
      AwardOrderPresenter2.getView(presenter).onTip(
          AwardOrderPresenter2.getErrorContext(presenter).getString(R.string.create_order_failure));
    }
  }
}
