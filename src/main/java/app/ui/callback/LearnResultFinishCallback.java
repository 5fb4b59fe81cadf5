/*
 * Today-task dialog listener for a LearnResultActivity: continuing asks the activity to share the
 * today task, and dismissing does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LearnResultActivity;

import app.util.TodayTaskDialog;

public class LearnResultFinishCallback implements TodayTaskDialog.TodayTaskListener {

    private final LearnResultActivity activity;

    public LearnResultFinishCallback(LearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        activity.shareTodayTask();
    }

    @Override
    public void onDismiss() {
    }

}
