/*
 * Single-method contract taking a long time value and a subject id string.
 */
package app.presenter;

public interface AchievementContract {
    public void reportAchievement(long time, String subjectId);
}
