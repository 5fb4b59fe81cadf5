package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayVerifySuccess;

/**
 * Each payment stage has its own callback, and showPaymentAmount receives the order together with
 * a double per-unit price, eachPrice.
 */
public interface PaymentResultView extends ErrorView {
  /**
   * 获取中状态
   */
  void showPaymentPending();

  /**
   * 显示订单详情
   *
   * @param order
   */
  void showPaymentOrder(OrderData order);

  /**
   * 显示应付金额
   *
   * @param order
   * @param eachPrice
   */
  void showPaymentAmount(OrderData order, double eachPrice);

  /**
   * 显示订单优惠信息
   *
   * @param order
   */
  void showPaymentVerified(PayVerifySuccess order);

  /**
   * 设置付款成功
   */
  void setPaymentEnabled(boolean enabled);

  /**
   * 显示添加VIP课程菜单
   *
   * @param isExpired
   * @param memberInfo
   */
  void showPaymentMember(boolean isExpired, MemberInfo memberInfo);
}
