/*
 * Tracks page switches in the achievement pager. Each selected position is logged. The move is
 * then reported as a critical-path step from the page name the activity last stored to the new
 * page's name, and the new name is stored as the current one.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.AchievementActivity;

import app.util.EventTracker;
import app.util.Logger;

public class AchievementPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AchievementActivity activity;

    public AchievementPageChangeListener(AchievementActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        Logger.logErrorTagged("position", position);
        // Positions 0, 1 and 2 map to "achievement", "learn_result" and "history". For example,
        // going from page 0 to page 2 reports achievement to history. Any other position is logged
        // but is neither reported nor stored.
        switch (position){
            case 0:
                // Reporting before storing is what makes the first argument the previous page; in
                // the opposite order the new page would be reported as its own source.
                EventTracker.reportCriticalPath(AchievementActivity.getPageName(activity), "achievement");
                AchievementActivity.setPageName(activity, "achievement");
                break;
            case 1:
                EventTracker.reportCriticalPath(AchievementActivity.getPageName(activity), "learn_result");
                AchievementActivity.setPageName(activity, "learn_result");
                break;
            case 2:
                EventTracker.reportCriticalPath(AchievementActivity.getPageName(activity), "history");
                AchievementActivity.setPageName(activity, "history");
                break;
        }
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
