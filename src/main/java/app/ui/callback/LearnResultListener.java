/*
 * Listens to the today-task dialog for the learn-result screen, sharing the day's task on continue
 * and doing nothing on dismiss.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LearnResultActivity;

import app.util.TodayTaskDialog;

public class LearnResultListener implements TodayTaskDialog.TodayTaskListener {

    public final LearnResultActivity activity;

    public LearnResultListener(LearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        // Delegates the whole share flow to the activity.
        activity.shareTodayTask();
    }

    @Override
    public void onDismiss() {
    }
}
