package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OrderData;

import java.util.List;

/**
 * showOrderList receives the orders plus an isAppend flag. Hiding the list and the empty state are
 * separate calls.
 */
public interface OrderListView extends ErrorView {
  /**
   * 显示订单列表
   * @param order
   * @param isAppend
   */
  void showOrderList(List<OrderData> order, boolean isAppend);

  /**
   * 显示批量订单的支付信息
   *
   * @param orders
   * @param amount
   */
  void showOrderAmount(OrderData orders, double amount);

  /**
   * 显示金额
   *
   * @param order
   */
  void showOrder(OrderData order);

  /**
   * 隐藏列表
   */
  void hideOrderList();

  void showOrderEmpty();

  /**
   * 设置购买总课时
   *
   * @param count
   */
  void setOrderCount(int count);
}
