/*
 * Main-thread task run when a screenshot fails: it hides the loading dialog and shows the
 * screenshot error tip.
 */
package app.ui.callback;

import com.alvodex.stu.R;

public class ScreenShotErrorTask implements Runnable {

    public final CourseLearnCallback owner;

    public ScreenShotErrorTask(CourseLearnCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoadingDialog();
        owner.activity.onTip(owner.activity.getString(R.string.screen_shot_error));
    }
}
