/*
 * Main-thread task that shows the course-learn screen's loading dialog with the standard loading
 * text.
 */
package app.ui.callback;

import com.alvodex.stu.R;

public class LoadingDialogTask implements Runnable {

    public final CourseLearnCallback owner;

    public LoadingDialogTask(CourseLearnCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The text comes from the activity's context string resources.
        owner.activity.showLoadingDialog(owner.activity.context.getString(R.string.loading));
    }
}
