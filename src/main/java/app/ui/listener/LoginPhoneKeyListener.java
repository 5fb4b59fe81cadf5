/*
 * Handles Enter on the phone-login form. Released in the username field, it moves focus to the
 * password field; released in the password field, it drops focus and hides the keyboard.
 */
package app.ui.listener;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.fragment.LoginPhoneFragment;

public class LoginPhoneKeyListener implements View.OnKeyListener {

    public final LoginPhoneFragment fragment;

    public LoginPhoneKeyListener(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is acted on, so the key-down is not consumed and each press
        // acts once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (fragment.etLoginUsername.hasFocus()) {
                fragment.etLoginPassword.requestFocus();
                // Places the cursor after any text already in the password field.
                fragment.etLoginPassword.setSelection(fragment.etLoginPassword.getText().toString().length());
                return true;
            } else if (fragment.etLoginPassword.hasFocus()) {
                fragment.etLoginPassword.clearFocus();
                FragmentActivity activity = fragment.getActivity();
                // Keyboard hiding is reached only through UserEntryActivity; other hosts just lose
                // focus.
                if (activity != null && activity instanceof UserEntryActivity) {
                    ((UserEntryActivity) activity).hideKeyboard();
                }
                return true;
            }
        }
        // Other keys, and Enter when neither field has focus, fall through to default handling.
        return false;
    }
}
