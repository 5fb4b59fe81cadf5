/*
 * Runnable that calls setupView on the loading dialog it was built with each time it runs.
 */
package app.dialog;

import com.alvodex.stu.views.dialog.LoadingDialog;

public class LoadingDismissTask implements Runnable {

    public final LoadingDialog dialog;

    public LoadingDismissTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.setupView();
    }
}
