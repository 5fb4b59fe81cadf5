/*
 * Shows the fragment's loading dialog with a message. The dialog is created on first use and
 * reused after that, so DismissLoadingRunnable finds the same instance.
 */
package app.core.speech;

import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.dialog.LoadingDialog;

public class ShowLoadingRunnable implements Runnable {
    public final BaseFragment fragment;
    public final String message;

    public ShowLoadingRunnable(BaseFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog == null)
            fragment.loadingDialog = new LoadingDialog(fragment.activity);
        fragment.loadingDialog.showWithTip(message);
    }
}
