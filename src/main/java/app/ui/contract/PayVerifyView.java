package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayVerifySuccess;

/**
 * Success carries a PayVerifySuccess result, while failure carries only the order.
 */
public interface PayVerifyView extends ErrorView {
  /**
   * 显示订单信息
   *
   * @param order
   */
  void showVerifyOrder(OrderData order);

  /**
   * 显示支付成功的信息
   *
   * @param result
   */
  void showVerifySuccess(PayVerifySuccess result);

  /**
   * 显示失败信息
   *
   * @param order
   */
  void showVerifyFailure(OrderData order);
}
