/*
 * Three void methods with no parent. getAchievementDailyUrl takes seven strings and a long in
 * fixed order, so misplaced string arguments still compile.
 */
package app.presenter;

import app.util.AwardBoxDialog;

public interface ShareDataView {
    /**
     * The long shareId sits between the sixth and seventh strings; it is the only argument the
     * compiler can tell apart by type.
     */
    public void getAchievementDailyUrl(String shareReferenceId, String signDays, String welfareAmount, String completedLessonNum, String finishedTaskTime, String shareType, long shareId, String subjectId);
    public void shareSuccess(String achievementDailyUrl, String amount, String achievement, AwardBoxDialog dialog);
    public void directClaimResult(String medalId);
}
