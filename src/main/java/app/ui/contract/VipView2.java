/*
 * Extends ErrorView with callbacks for VIP data. They show a MemberMonthBean, an order with a
 * double amount, and a semester forecast. Others show a VipBuyData paired with a
 * VipMemberPeriodBean, and award categories with class and rest title strings.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.MemberMonthBean;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipMemberAwardCategorys;
import com.alvodex.stu.model.VipMemberPeriodBean;

public interface VipView2 extends ErrorView {
    void showMonthBean(MemberMonthBean monthBean);

    void showVipOrder(OrderData order, double amount);

    void showForecast(TermCourseSemesterForecast forecast);

    void showVipPeriod(VipBuyData vipBuyData, VipMemberPeriodBean memberPeriodBean);

    void showAwardCategories(VipMemberAwardCategorys awardCategorys, String classTitle, String restTitle);
}
