/*
 * Runs password recovery in two panes. The first pane asks for a phone number and a verification
 * code. After the presenter accepts the code, showAccountLoading animates to the second pane for
 * the new password. LoginPresenter3 does the network work and reports back through the AccountView
 * callbacks here. The phone number and code saved on the Next tap are reused when the new password
 * is confirmed. A 60-second countdown runs on the send-code button and is cancelled on failure
 * callbacks and in onDestroy.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.ValueMaps;
import com.jakewharton.rxbinding.view.RxView;

import app.api.SignupApi;
import app.di.component.AppComponent;
import app.model.LoginInfo;
import app.presenter2.LoginPresenter3;
import app.ui.callback.IdentifyCodeCountDownTimer;
import app.ui.callback.ResetPasswordKeyListener;
import app.ui.callback.ResetPasswordTextWatcher;
import app.ui.contract.AccountView;
import app.util.Logger;
import cn.selvonia.commons.tools.RegexU;

import java.util.concurrent.TimeUnit;

public class ResetPasswordActivity extends BaseActivity implements AccountView {
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.et_identify_code)
    public EditText etIdentifyCode;
    @BindView(R.id.tv_identify_code)
    public Button btnIdentifyCode;
    @BindView(R.id.iv_show)
    public ImageView ivShowPwd;
    @BindView(R.id.et_register_password)
    public EditText etRegisterPassword;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_pwd)
    public LinearLayout llPwd;
    public LoginPresenter3 presenter;
    public SignupApi model;
    /**
     * true means the password is shown. The first eye tap masks it and flips the flag to false.
     */
    public boolean isShow = true;
    public String phoneNumber;
    public String newPassword;
    public String verifyCode;
    /**
     * Both helpers are built with this activity, so they can reach its fields; each one is shared
     * by all three inputs.
     */
    public TextWatcher textWatcher = new ResetPasswordTextWatcher(this);
    public View.OnKeyListener keyListener = new ResetPasswordKeyListener(this);

    /**
     * Runs for 60 * 1000 ms, with a tick interval of ValueMaps.REMOTE.TIME_SECOND.
     */
    public CountDownTimer countDownTimer = new IdentifyCodeCountDownTimer(this, 60 * 1000,
            ValueMaps.REMOTE.TIME_SECOND);

    /**
     * Stops the countdown and re-enables the send-code button so the user can request again. The
     * tip is shown only while the button is still bound.
     */
    @Override
    public void showAccountName(String s) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (btnIdentifyCode != null) {
            btnIdentifyCode.setText("发送验证码");
            btnIdentifyCode.setEnabled(true);
            onTip(s);
        }
    }

    /**
     * Does the same reset as showAccountName, but shows the tip even when the button is already
     * unbound.
     */
    @Override
    public void showAccountId(String s) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (btnIdentifyCode != null) {
            btnIdentifyCode.setText("发送验证码");
            btnIdentifyCode.setEnabled(true);
        }
        onTip(s);


    }

    @Override
    public void showAccountMail(String s) {
        onTip("重置成功");
    }

    /**
     * Returns result code 300 with the phone number saved on the Next tap under "phone_num".
     */
    @Override
    public void showAccountBound() {
        setResult(300, new Intent().putExtra("phone_num", phoneNumber));
        finish();
    }

    /**
     * Cancelling here stops the countdown from calling into the activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts on the phone pane with Next and Confirm disabled; this method enables neither of
     * them.
     */
    @Override
    public void initView() {
        tvHeaderTitle.setText("找回密码");
        model = new SignupApi();
        presenter = new LoginPresenter3(this, model);
        llPhone.setVisibility(View.VISIBLE);
        llPwd.setVisibility(View.GONE);
        btnNext.setEnabled(false);
        btnConfirm.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setAccountVisible(boolean b) {

    }

    @Override
    public void setAccountEnabled(boolean b) {
    }

    /**
     * The phone pane slides out to the left and the password pane slides in from the right. Each
     * view is null-checked because the callback may arrive after the views are unbound.
     */
    @Override
    public void showAccountLoading() {
        if (llPhone != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_left_out);
            llPhone.setAnimation(animation);
            llPhone.setVisibility(View.GONE);
        }
        if (llPwd != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
            llPwd.setAnimation(animation);
            llPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The send-code button stays disabled here; showAccountName or showAccountId turn it back on.
     */
    @Override
    public void hideAccountLoading() {
        onTip(getString(R.string.send_code_success));
        hideKeyboard();
        if (btnIdentifyCode != null) {
            btnIdentifyCode.setEnabled(false);
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops any further clicks within 500 ms, so a
        // double tap fires once. Errors go to Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> finish(), Logger::reportThrowable);
        RxView.clicks(ivShowPwd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Trace from the start: isShow is true, so the password is masked, the hide icon is
            // shown and isShow becomes false; the next tap shows it again.
            if (isShow) {
                etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivShowPwd.setImageResource(R.drawable.icon_reset_pwd_hide);
            } else {
                //选中，显示密码
                ivShowPwd.setImageResource(R.drawable.icon_reset_pwd_show);
                etRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            isShow = !isShow;
        }, Logger::reportThrowable);

        etPhoneNum.setOnKeyListener(keyListener);
        etIdentifyCode.setOnKeyListener(keyListener);
        etRegisterPassword.setOnKeyListener(keyListener);

        // The phone number and code are saved in fields here, because Confirm sends these saved
        // values rather than the current input text.
        RxView.clicks(btnNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            phoneNumber = etPhoneNum.getText().toString();
            verifyCode = etIdentifyCode.getText().toString();
            presenter.checkVerificationCode(phoneNumber, verifyCode);
        }, Logger::reportThrowable);

        RxView.clicks(btnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            newPassword = etRegisterPassword.getText().toString();
            // If Next has not been tapped, phoneNumber and verifyCode are still null when the
            // password change is sent.
            presenter.changePassword(phoneNumber, verifyCode, newPassword);
        }, Logger::reportThrowable);

        // The number is trimmed and must be non-empty and pass RegexU.isMobileNO before a code is
        // requested. The countdown starts as soon as the request is sent, not when it succeeds.
        RxView.clicks(btnIdentifyCode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            String phoneNum = etPhoneNum.getText().toString().trim();
            if (StringUtils.isEmpty(phoneNum)) {
                onTip(getString(R.string.please_enter_phone_num));
                return;
            }
            if (!RegexU.isMobileNO(phoneNum)) {
                onTip(getString(R.string.phone_num_rong));
                return;
            }
            presenter.sendVerificationCode(phoneNum);
            countDownTimer.start();
        }, Logger::reportThrowable);

        // A single watcher receives text changes from all three inputs.
        etPhoneNum.addTextChangedListener(textWatcher);
        etIdentifyCode.addTextChangedListener(textWatcher);
        etRegisterPassword.addTextChangedListener(textWatcher);

        etPhoneNum.setOnKeyListener(keyListener);
        etIdentifyCode.setOnKeyListener(keyListener);
        etRegisterPassword.setOnKeyListener(keyListener);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void showAccountChannel(LoginInfo loginInfo, String s, boolean b) {
    }

    @Override
    public void showAccountToggle(String s, boolean b) {
    }


    @Override
    public int setView() {
        return R.layout.aty_reset_password;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void showAccountUnbound() {

    }
}
