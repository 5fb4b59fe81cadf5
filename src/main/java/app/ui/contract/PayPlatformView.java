/*
 * Payment platform contract that extends ErrorView. It shows the available platforms and the
 * order, and can hide the platforms, show an error message or show loading.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayPlatforms;

public interface PayPlatformView extends ErrorView {
  /**
   * 显示支付平台
   *
   * @param payPlatforms
   */
  void showPayPlatforms(PayPlatforms payPlatforms);

  /**
   * 显示支付订单
   *
   * @param order
   */
  void showPlatformOrder(OrderData order);

  void hidePayPlatforms();

  /**
   * Receives the error text directly as a string.
   */
  void showPayPlatformError(String errMsg);

  void showPayPlatformLoading();
}
