/*
 * Extends EventTracker with three void methods: one takes ShareInfoForOralTest, one takes
 * OralScoreStatistics, and one takes two positional strings.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.OralScoreStatistics;
import com.alvodex.stu.model.ShareInfoForOralTest;

public interface OralScoreView extends EventTracker {
    public void shareOralTest(ShareInfoForOralTest shareInfoForOralTest);
    public void shareReport(String status, String content);
    public void showScoreStatistics(OralScoreStatistics oralScoreStatistics);
}
