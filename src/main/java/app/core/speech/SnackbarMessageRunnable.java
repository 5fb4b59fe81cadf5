/*
 * Each run shows the stored text as a long-duration Snackbar on the activity's root content view,
 * so the message can be posted as a Runnable.
 */
package app.core.speech;

import android.support.design.widget.Snackbar;

import com.alvodex.stu.ui.commons.BaseActivity;

public class SnackbarMessageRunnable implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public SnackbarMessageRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
