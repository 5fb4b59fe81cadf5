/*
 * Keeps the reset password form's buttons in step with its fields. After any edit, next is enabled
 * only when both phone and code are non-empty after trimming, and confirm only when the password
 * is non-empty.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.ResetPasswordActivity;

public class ResetPasswordTextWatcher implements TextWatcher {
    public final ResetPasswordActivity activity;

    public ResetPasswordTextWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each button is updated only when its view exists, so one watcher serves whichever of the
        // two buttons is present.
        if (activity.btnNext != null) {
            // Returning here also skips the confirm check below.
            if (activity.etPhoneNum == null) {
                return;
            }
            if (activity.etIdentifyCode == null) {
                return;
            }
            // Trimmed, so a phone number made only of spaces counts as empty and keeps next
            // disabled.
            String phoneNum = activity.etPhoneNum.getText().toString().trim();
            String code = activity.etIdentifyCode.getText().toString().trim();
            if (StringUtils.isNotEmpty(phoneNum) && StringUtils.isNotEmpty(code)) {
                activity.btnNext.setEnabled(true);
            } else {
                activity.btnNext.setEnabled(false);
            }
        }
        if (activity.btnConfirm != null) {
            if (activity.etRegisterPassword == null) {
                return;
            }
            // Not trimmed, so a single space still enables confirm.
            String password = activity.etRegisterPassword.getText().toString();
            if (StringUtils.isNotEmpty(password)) {
                activity.btnConfirm.setEnabled(true);
            } else {
                activity.btnConfirm.setEnabled(false);
            }
        }
    }
}
