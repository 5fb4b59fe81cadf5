/*
 * Runnable that finishes the SecondActivity it holds whenever it runs.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SecondActivity;

public class SecondActivityFinishTask implements Runnable {

    public final SecondActivity activity;

    public SecondActivityFinishTask(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
