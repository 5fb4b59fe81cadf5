/*
 * A TimerTask whose run forwards each tick to the activity's UI thread through runOnUiThread,
 * because views may only be touched there.
 */
package app.util;

import com.alvodex.stu.ui.commons.BaseActivity;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final LoadingDialog2 dialog;
    public final BaseActivity activity;

    public ProgressTimerTask(LoadingDialog2 dialog, BaseActivity context) {
        this.dialog = dialog;
        this.activity = context;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ProgressTickRunnable(this));
    }
}
