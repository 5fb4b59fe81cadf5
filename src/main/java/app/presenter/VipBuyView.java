/*
 * Six void methods with no parent. queryMemberMonth combines period, course-type and frequency
 * beans, while applyPeriodPrices takes a VipBuyData with two strings and an int.
 */
package app.presenter;

import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipCourseFrequencyBean;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipMemberPeriodBean;

public interface VipBuyView {
    public void loadCombosForecast(long time, String tip);
    /**
     * The two strings sit between the data object and the int, so swapping them compiles silently.
     */
    public void applyPeriodPrices(VipBuyData vipBuyData, String tip, String cname, int remind);
    /**
     * Its three parameters have distinct bean types, so the compiler rejects any reordering of
     * them.
     */
    public void queryMemberMonth(VipMemberPeriodBean periodBean, VipCourseTypeBean typeBean, VipCourseFrequencyBean frequencyBean);
    public void createOrder(String plid,int remind);

    public void loadAmount();
    public void loadPeriodPrice();
}
