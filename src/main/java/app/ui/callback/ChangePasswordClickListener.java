/*
 * Click handler that reads the old, new and confirm password fields of a ChangePasswordActivity,
 * trims each and passes all three to the activity's presenter.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangePasswordActivity;

public class ChangePasswordClickListener implements View.OnClickListener {

    private final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // trim() drops leading and trailing spaces, so "  abc " reaches the presenter as "abc"; no
        // check is made here, and an empty field goes on as "".
        String oldPassword = activity.etOldPassword.getText().toString().trim();
        String newPassword = activity.etNewPassword.getText().toString().trim();
        String confirmPassword = activity.etConfirmPassword.getText().toString().trim();
        activity.presenter.changePassword(oldPassword, newPassword, confirmPassword);
    }
}
