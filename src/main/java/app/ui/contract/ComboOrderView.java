package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.OrderData;

import java.util.List;

/**
 * Empty price lists go to showComboEmpty, and couponId is a boxed Long that can be null.
 */
public interface ComboOrderView extends ErrorView {
  /**
   * 显示组合列表
   *
   * @param list
   */
  void showComboList(final List<Combo> list);

  /**
   * 显示支付时使用的列表
   *
   * @param order
   * @param couponId
   */
  void showComboOrder(OrderData order, Long couponId);

  /**
   * 价格列表为空
   */
  void showComboEmpty();
}
