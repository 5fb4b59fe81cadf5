package com.alvodex.stu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.RegexU;

import com.alvodex.stu.R;

import app.api.SignupApi;
import app.model.LoginInfo;
import app.presenter2.LoginPresenter3;
import app.ui.contract.AccountView;

/**
 * The password reset the sign-in screen opens: the SMS code the server sends to the phone, then a
 * new password. Same steps and presenter as ResetPasswordActivity, in a dialog over the sign-in.
 */
public class ResetPasswordDialog extends Dialog implements AccountView {
    public final LoginPresenter3 presenter = new LoginPresenter3(this, new SignupApi());
    public final EditText etPhoneNum, etIdentifyCode, etPassword;
    public final TextView btnIdentifyCode;
    public String phoneNumber, verifyCode;

    public ResetPasswordDialog(Context context) {
        super(context);
        setContentView(R.layout.aty_reset_password);
        ((TextView) findViewById(R.id.tv_header_title)).setText("找回密码");
        etPhoneNum = findViewById(R.id.et_phone_num);
        etIdentifyCode = findViewById(R.id.et_identify_code);
        etPassword = findViewById(R.id.et_register_password);
        btnIdentifyCode = findViewById(R.id.tv_identify_code);
        findViewById(R.id.ll_pwd).setVisibility(View.GONE);
        findViewById(R.id.ib_header_back).setOnClickListener(v -> dismiss());
        btnIdentifyCode.setOnClickListener(v -> {
            String phone = etPhoneNum.getText().toString().trim();
            if (!RegexU.isMobileNO(phone)) {
                onTip(R.string.phone_num_rong);
                return;
            }
            presenter.sendVerificationCode(phone);
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            phoneNumber = etPhoneNum.getText().toString().trim();
            verifyCode = etIdentifyCode.getText().toString();
            presenter.checkVerificationCode(phoneNumber, verifyCode);
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v ->
                presenter.changePassword(phoneNumber, verifyCode, etPassword.getText().toString()));
    }

    @Override
    public void showAccountName(String message) {
        btnIdentifyCode.setEnabled(true);
        onTip(message);
    }

    @Override
    public void showAccountId(String message) {
        showAccountName(message);
    }

    @Override
    public void showAccountMail(String mail) {
    }

    @Override
    public void showAccountChannel(LoginInfo loginInfo, String platform, boolean isAdd) {
    }

    /** The server took the new password. */
    @Override
    public void showAccountBound() {
        dismiss();
    }

    @Override
    public void showAccountToggle(String name, boolean isCheck) {
    }

    @Override
    public void showAccountUnbound() {
    }

    @Override
    public void setAccountEnabled(boolean enabled) {
    }

    /** The code is right: the phone step gives way to the new password. */
    @Override
    public void showAccountLoading() {
        findViewById(R.id.ll_phone).setVisibility(View.GONE);
        findViewById(R.id.ll_pwd).setVisibility(View.VISIBLE);
    }

    /** The code is on its way. */
    @Override
    public void hideAccountLoading() {
        onTip(R.string.send_code_success);
        btnIdentifyCode.setEnabled(false);
    }

    @Override
    public void setAccountVisible(boolean visible) {
    }

    @Override
    public void onTip(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTip(int resId) {
        onTip(getContext().getString(resId));
    }

    @Override
    public void onNetworkError(RetrofitError error) {
    }

    @Override
    public void onError2(Throwable throwable) {
    }

    @Override
    public void showLoadingDialog(String message) {
    }

    @Override
    public void showLoadingDialog(int resId) {
    }

    @Override
    public void hideLoadingDialog() {
    }
}
