/*
 * Handles the confirm button of the signup screen, acting only when the host activity is a
 * UserEntryActivity.
 */
package app.ui.listener;

import android.support.v4.app.FragmentActivity;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.fragment.SignupFragment;

import app.util.EventTracker;

import rx.functions.Action1;

public class SignupConfirmAction implements Action1<Void> {
    public final SignupFragment fragment;

    public SignupConfirmAction(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof UserEntryActivity) {
            // The button label picks the step: when it reads 登录, the click is tracked and a
            // verification code request is sent with the trimmed phone number and the code as
            // typed.
            if(StringUtils.equals(fragment.btnRegisterConfirm.getText(),"登录")){
                EventTracker.reportButtonClick("user_sign_up_next_step","sign_up");
                ((UserEntryActivity) activity).requestVerificationCode(fragment.etPhoneNum.getText().toString().trim(),fragment.etIdentifyCode.getText().toString());

            }else{
                // Any other label tracks the sign-up click and signs up with the nickname and
                // password exactly as entered, untrimmed.
                EventTracker.reportButtonClick("user_sign_up_sign_up_button","sign_up");
                ((UserEntryActivity) activity).signUp(fragment.etNickname.getText().toString(), fragment.etRegisterPassword.getText().toString());
            }
        }
    }
}
