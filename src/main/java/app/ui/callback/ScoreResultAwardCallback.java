/*
 * Today-task dialog listener that, on continue, asks the activity's presenter to share the result
 * for a fixed award id with the refresh flag; dismissing does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ScoreResultActivity;

import app.util.TodayTaskDialog;

public class ScoreResultAwardCallback implements TodayTaskDialog.TodayTaskListener {

    private final ScoreResultActivity activity;
    private final long awardId;
    private final boolean refresh;

    public ScoreResultAwardCallback(ScoreResultActivity activity, long awardId, boolean refresh) {
        this.activity = activity;
        this.awardId = awardId;
        this.refresh = refresh;
    }

    @Override
    public void onContinue() {
        // courseName is read when the user continues, not when the listener is built, so later
        // changes to it are picked up.
        activity.presenter.onShareResult(awardId, activity.courseName,
                refresh);
    }

    @Override
    public void onDismiss() {

    }
}
