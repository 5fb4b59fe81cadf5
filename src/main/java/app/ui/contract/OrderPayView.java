/*
 * Order payment contract that extends ErrorView. It shows an OrderData and has a separate
 * pending-data callback.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OrderData;

public interface OrderPayView extends ErrorView {
  /**
   * 显示订单信息
   *
   * @param order
   */
  void showPayOrder(OrderData order);

  /**
   * 未加载到数据
   */
  void showPayLoading();
}
