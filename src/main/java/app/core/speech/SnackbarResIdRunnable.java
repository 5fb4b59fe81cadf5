/*
 * Each run shows the stored string resource as a long-duration Snackbar on the activity's root
 * content view, so the message can be posted as a Runnable.
 */
package app.core.speech;

import android.support.design.widget.Snackbar;

import com.alvodex.stu.ui.commons.BaseActivity;

public class SnackbarResIdRunnable implements Runnable {
    public final BaseActivity activity;
    public final int messageResId;

    public SnackbarResIdRunnable(BaseActivity activity, int messageResId) {
        this.activity = activity;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        Snackbar.make(activity.findViewById(android.R.id.content), messageResId, Snackbar.LENGTH_LONG).show();
    }
}
