/*
 * Handles the Enter key on the reset password form. On the phone field it moves focus to the code
 * field; on the code or password field it clears focus and hides the keyboard.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.view.View;

import com.alvodex.stu.ui.activity.ResetPasswordActivity;

public class ResetPasswordKeyListener implements View.OnKeyListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordKeyListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //回车键事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Reached only on key-up, so the Enter key-down falls through to false.
            if (activity.etPhoneNum != null && activity.etPhoneNum.hasFocus()) {
                activity.etIdentifyCode.requestFocus();
                // Puts the cursor at the end of any code already typed, so "1234" leaves the
                // selection at 4.
                activity.etIdentifyCode.setSelection(activity.etIdentifyCode.getText().toString().length());
                // Returning true consumes the event.
                return true;
            } else if (activity.etIdentifyCode != null && activity.etIdentifyCode.hasFocus()) {
                activity.etIdentifyCode.clearFocus();
                activity.hideKeyboard();
                return true;
            } else if (activity.etRegisterPassword != null && activity.etRegisterPassword.hasFocus()) {
                activity.etRegisterPassword.clearFocus();
                activity.hideKeyboard();
                return true;
            }
        }
        // Any other key, or Enter with none of the three fields focused, is left to default
        // handling.
        return false;
    }
}
