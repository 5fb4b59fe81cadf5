package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

/**
 * Adds seven award callbacks to EventTracker.
 */
public interface AwardView extends EventTracker {
    public void showAwardLoading();
    public void showAwardEmpty();
    public void hideAward();
    /**
     * delay is an int with no declared unit.
     */
    public void showAwardStatus(int delay, String award);
    public void showAwardCount(AwardCount awardCount, OrderData orderData);
    public void showAwardTip(String tip);
    public void showAwardError(String errStatus);
}
