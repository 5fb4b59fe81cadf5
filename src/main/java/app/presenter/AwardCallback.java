/*
 * Standalone callback contract, not tied to EventTracker, for an award tip message and award show
 * and update events that carry an AwardCount.
 */
package app.presenter;

import com.alvodex.stu.model.AwardCount;

public interface AwardCallback {
    void showAwardTip(String msg);

    void onAwardShow(AwardCount awardCount, int award, String name);

    void onAwardUpdate(AwardCount awardCount, int chapter, String part,boolean isReady);
}
