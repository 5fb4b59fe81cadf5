/*
 * Routes Enter presses from the signup form's text fields, acting only on key release so that one
 * press is handled once rather than on both down and up. The fragment's fields are tested in a
 * fixed order, and the first one that holds focus decides. A handled case returns true to consume
 * the event; anything else returns false so the default key handling runs.
 */
package app.ui.listener;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.fragment.SignupFragment;

public class SignupKeyListener implements View.OnKeyListener {
    public final SignupFragment fragment;

    public SignupKeyListener(final SignupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 输入手机号码的输入框回车时跳到验证码，输入验证码的输入框回车时隐藏键盘，
     * 输入昵称的输入框回车时跳到密码，输入密码的输入框回车时隐藏键盘
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (fragment.etPhoneNum != null && fragment.etPhoneNum.hasFocus()) {
                fragment.etIdentifyCode.requestFocus();
                // The cursor is placed at the length of the existing text, for example 4 for
                // "1234", so typing continues after what is already there.
                EditText etIdentifyCode = fragment.etIdentifyCode;
                etIdentifyCode.setSelection(etIdentifyCode.getText()
                        .toString().length());
                return true;
            } else if (fragment.etIdentifyCode != null && fragment.etIdentifyCode.hasFocus()) {
                fragment.etIdentifyCode.clearFocus();
                FragmentActivity activity = fragment.getActivity();
                // The keyboard is hidden only when the host is a UserEntryActivity. With any other
                // host, or none, focus is still cleared and the key is still consumed.
                if (activity != null && activity instanceof UserEntryActivity) {
                    ((UserEntryActivity) activity).hideKeyboard();
                }
                return true;
            } else if (fragment.etNickname != null && fragment.etNickname.hasFocus()) {
                fragment.etRegisterPassword.requestFocus();
                EditText etRegisterPassword = fragment.etRegisterPassword;
                // As in the phone-to-code step, the cursor is moved to the end of any password
                // text already entered.
                etRegisterPassword.setSelection(etRegisterPassword
                        .getText().toString().length());
                return true;
            } else if (fragment.etRegisterPassword != null && fragment.etRegisterPassword.hasFocus()) {
                fragment.etRegisterPassword.clearFocus();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof UserEntryActivity) {
                    ((UserEntryActivity) activity).hideKeyboard();
                }
                return true;
            }
        }
        return false;
    }
}
