/*
 * Runnable that calls setupView on the loading dialog it was built with each time it runs.
 */
package app.dialog;

import com.alvodex.stu.views.dialog.LoadingDialog;

public class LoadingHideTask implements Runnable {

    public final LoadingDialog dialog;

    public LoadingHideTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.setupView();
    }
}
