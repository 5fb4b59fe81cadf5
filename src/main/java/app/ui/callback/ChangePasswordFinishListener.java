/*
 * Click handler that hides the soft keyboard and then closes the ChangePasswordActivity, whatever
 * view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangePasswordActivity;

public class ChangePasswordFinishListener implements View.OnClickListener {

    private final ChangePasswordActivity activity;

    public ChangePasswordFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
