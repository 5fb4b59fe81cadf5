/*
 * Runnable that holds a progress timer task from the download screen; its run method has an empty
 * body and never touches that task.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadNewActivity;

public class DownloadCallbackRunnable implements Runnable {
    public DownloadCallbackRunnable(DownloadNewActivity.ProgressTimerTask callback){
        this.callback = callback;
    }
    public final DownloadNewActivity.ProgressTimerTask callback;

    @Override
    public void run() {

    }
}
