package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.MemberMonthBean;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipMemberPeriodBean;

/**
 * Both the monthly price and the order amount are passed as doubles. showVipPackage pairs an index
 * with the package and period beans, so implementers can place each package by position.
 */
public interface VipPurchaseView extends ErrorView {
  /**
   * 一个月多少钱
   *
   * @param priceInMoth
   */
  void showVipPrice(double priceInMoth);

  /**
   * 显示购买VIP的数库
   *
   * @param index
   * @param vipbuyData
   * @param memberPeriodBean
   */
  void showVipPackage(int index, VipBuyData vipbuyData, VipMemberPeriodBean memberPeriodBean);

  /**
   * 显示加载到的月数
   *
   * @param bean
   */
  void showVipMonth(MemberMonthBean bean);

  /**
   * 预支付成功--已经生成订单
   *
   * @param orderData
   */
  void showVipOrder(OrderData orderData);

  /**
   * 显示购买框中的金额
   *
   * @param orderData
   * @param price
   */
  void showVipOrderAmount(OrderData orderData, double price);

  /**
   * 显示预计上课时间
   *
   * @param course
   */
  void showVipForecast(TermCourseSemesterForecast course);
}
