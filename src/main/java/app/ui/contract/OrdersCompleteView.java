/*
 * Purchase completion contract that extends ErrorView. It shows an OrdersComplete result with an
 * int times count, or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OrdersComplete;

public interface OrdersCompleteView extends ErrorView {
  /**
   * 购买成功
   *
   * @param complete
   * @param times
   */
  void showOrdersComplete(OrdersComplete complete, int times);

  /**
   * 集合为空
   */
  void showOrdersEmpty();
}
