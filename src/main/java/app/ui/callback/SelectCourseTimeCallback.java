package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;

import app.util.EnglishNameDialog;

/**
 * Closing or confirming the English-name dialog goes on to confirm the picked times.
 */
public class SelectCourseTimeCallback implements EnglishNameDialog.NameListener {
    public final SelectCourseTimeActivity activity;

    public SelectCourseTimeCallback(SelectCourseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(String name) {
        SelectCourseTimeActivity.runConfirmSelection(activity);
    }

    @Override
    public void onConfirmed(String name, String gender) {
        SelectCourseTimeActivity.runConfirmSelection(activity);
    }
}
