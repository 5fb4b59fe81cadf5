/*
 * Enables the signup confirm button only when both fields of the current step hold text,
 * rechecking after every edit.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.SignupFragment;

/**
 * 注册文本内容监听
 */
public class SignupInputWatcher implements TextWatcher {
    public final SignupFragment fragment;

    public SignupInputWatcher(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Does nothing until the button exists; each branch also returns early if either of its
        // two fields is null.
        if (fragment.btnRegisterConfirm != null) {
            // The label 登录 selects the phone-and-code pair; both values are trimmed, so input of
            // only spaces keeps the button disabled.
            if(StringUtils.equals(fragment.btnRegisterConfirm.getText(),"登录")){
                if(fragment.etPhoneNum == null || fragment.etIdentifyCode == null) return;
                String phoneNumber = fragment.etPhoneNum.getText().toString().trim();
                String identifyCode = fragment.etIdentifyCode.getText().toString().trim();
                if (StringUtils.isNotEmpty(phoneNumber) && StringUtils.isNotEmpty(identifyCode)) {
                    fragment.btnRegisterConfirm.setEnabled(true);
                }else{
                    fragment.btnRegisterConfirm.setEnabled(false);
                }
            }else{
                if (fragment.etNickname == null || fragment.etRegisterPassword == null) return;
                String nickName = fragment.etNickname.getText().toString().trim();
                // The password is not trimmed, so a password made of spaces counts as filled,
                // while a nickname made of spaces does not.
                String password = fragment.etRegisterPassword.getText().toString();
                if (StringUtils.isNotEmpty(nickName) && StringUtils.isNotEmpty(password)) {
                    fragment.btnRegisterConfirm.setEnabled(true);
                } else {
                    fragment.btnRegisterConfirm.setEnabled(false);
                }
            }

        }
    }
}
