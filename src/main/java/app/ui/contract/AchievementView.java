/*
 * Extends ProgressView with callbacks to show one Achievement or an empty state.
 */
package app.ui.contract;

import com.alvodex.stu.model.Achievement;

public interface AchievementView extends ProgressView{
    void showAchievement(Achievement achievement);

    void showAchievementEmpty();
}
