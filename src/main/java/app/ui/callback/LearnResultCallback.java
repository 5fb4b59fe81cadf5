/*
 * Today-task dialog listener. On continue it submits the today task with the captured course ID,
 * the activity's course name and the showDialog flag. Dismissing does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LearnResultActivity;

import app.util.TodayTaskDialog;

public class LearnResultCallback implements TodayTaskDialog.TodayTaskListener {

    public final LearnResultActivity activity;

    public final long courseId;

    public final boolean showDialog;

    public LearnResultCallback(LearnResultActivity activity, long courseId, boolean showDialog) {
        this.activity = activity;
        this.courseId = courseId;
        this.showDialog = showDialog;
    }

    @Override
    public void onContinue() {
        // courseName is read when continue is pressed, not when the listener is built.
        activity.dataRepository.submitTodayTask(courseId, activity.courseName, showDialog);
    }

    @Override
    public void onDismiss() {

    }
}
