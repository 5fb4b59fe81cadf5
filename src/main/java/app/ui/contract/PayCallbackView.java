package app.ui.contract;

import cn.selvonia.commons.converter.RetrofitError;

import app.di.PurchaseState;

import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;

/**
 * Does not extend ErrorView, so network failures arrive as a RetrofitError through
 * showPayNetworkError instead.
 */
public interface PayCallbackView {
  /**
   * 显示加载信息
   */
  void showPayLoading();

  //取消
  void finishShareOrScore();
  //支付成功
  void onPaySuccess();
  //支付结束
  void hideLoadingDialog();
  void showLoadingDialog(String tip);
  void showPayTip(String tip);

  /**
   * 显示支付结果状态
   *
   * @param purchaseState
   */
  void showPayResponse(PurchaseState purchaseState);

  /**
   * 显示支付金额
   *
   * @param amount
   */
  void showPayAmount(double amount);

  /**
   * 支付轮循
   *
   * @param error
   */
  void showPayNetworkError(RetrofitError error);

  /**
   * 显示购买课程的信息
   *
   * @param order
   */
  void showPayOrder(OrderData order);

  /**
   * 显示应用金额
   *
   * @param order
   * @param eachPrice
   */
  void showPayOrderAmount(OrderData order, double eachPrice);

  void showPayOrderCount(OrderData order, int monthCount);
  /**
   * Combines the order, the per-unit price and the month count that the two calls above pass
   * separately.
   */
  void showPayOrderDetail(OrderData order, double eachPrice, int monthCount);

  /**
   * 显示VIP课程的信息
   *
   * @param memberInfo
   */
  void showPayMember(MemberInfo memberInfo);

  void onTip(String tip);
}
