/*
 * Extends EventTracker with seven void operations. Only onOrderReady takes model objects, an
 * AwardCount paired with an OrderData; the others take an int, a string or nothing.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

public interface AwardView extends EventTracker {
    public void loadTotalBalance();
    public void loadAwardList();
    public void loadMemberInfo();
    public void redeemCoupon(int delay, String award);
    public void onOrderReady(AwardCount awardCount, OrderData orderData);
    public void verifyCoupon(String tip);
    public void queryCoupon(String errStatus);
}
