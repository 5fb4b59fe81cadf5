package app.core.speech;

import com.alvodex.stu.ui.commons.BaseFragment;

/**
 * Dismisses the fragment's loading dialog, and does nothing when no dialog exists or it is already
 * hidden, so repeated runs are harmless.
 */
public class DismissLoadingRunnable implements Runnable {
    public final BaseFragment fragment;

    public DismissLoadingRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }
}
