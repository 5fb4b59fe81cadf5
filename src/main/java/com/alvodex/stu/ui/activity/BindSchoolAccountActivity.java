/*
 * Lets a user bind a school account number and real name, or skip, through an AccountPresenter
 * that reaches this screen via onAccountBound, onBindSkipped and onTokenError. Two intent flags
 * decide the layout and the exits. isBindFromPerson shows a back button and hides the bottom bar.
 * navigateOnExit sends signup users to an HtmlActivity page, closes the screen for person-page
 * users, and sends everyone else to MainActivity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.ControlView;
import app.presenter.AccountCallback;
import app.presenter2.AccountPresenter;
import app.util.Logger;
import app.event.NameHolder;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 * 绑定学校账号
 */

public class BindSchoolAccountActivity extends BaseActivity implements ControlView {
    @BindView(R.id.et_school_account)
    public EditText etSchoolAccount;
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Created in initView rather than injected, because inject is empty; it is null until initView
     * runs.
     */
    public AccountCallback presenter;
    public boolean fromSignup = false;
    public boolean isBindFromPerson = false;

    @Override
    public int setView() {
        return R.layout.activity_bind_school_account;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Both flags come from the launching intent; the bundle argument is not read.
        fromSignup = this.getIntent().getBooleanExtra("isFromSignup", false);
        isBindFromPerson = this.getIntent().getBooleanExtra("is_bind_school_account_from_person", false);
    }

    @Override
    public void inject(AppComponent appComponent) {
    }

    @Override
    public void initView() {
        // Only the person-page entry changes the layout; in every other case the layout's own
        // visibility settings stand.
        if (isBindFromPerson) {
            ibBack.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        }

        presenter = new AccountPresenter(this);

    }

    @Override
    public void setListener() {

        RxView.clicks(btnConfirm)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {

                    String account = etSchoolAccount.getText().toString();
                    String name = etUserName.getText().toString();
                    // Fields are checked without trimming, account first: an empty account shows
                    // its tip and returns before the name is checked.
                    if (StringUtils.isEmpty(account)) {
                        onTip("账号不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(name)) {
                        onTip("真实姓名不能为空");
                        return;
                    }
                    presenter.updateAccountPair(account, name);

                }, Logger::reportThrowable);


        RxView.clicks(tvSkip)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Skipping goes through the presenter; this click does not navigate by itself.
                    presenter.onAccountShow();
                }, Logger::reportThrowable);

        RxView.clicks(ibBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::reportThrowable);

    }

    @Override
    public void onAccountBound() {
        navigateOnExit();
    }

    @Override
    public void onBindSkipped() {
        navigateOnExit();
    }

    @Override
    public void onTokenError() {
        // After the user confirms the dialog, person-page users post a "logout" NameHolder event
        // and close; every other user is sent to UserEntryActivity with flag true.
        showConfirmDialog(getString(R.string.tip), getString(R.string.tip_token_error), v -> {
            if (isBindFromPerson) {
                OttoManager.getInstance().post(new NameHolder("logout"));
                finish();
            } else {
                startActivity(UserEntryActivity.class, true);
            }

        });
    }


    private void navigateOnExit() {
        // fromSignup is checked first, so a launch with both flags set follows the signup path.
        // The html_type value 46 is passed to HtmlActivity as given.
        if (fromSignup) {
            Bundle bundle = new Bundle();
            bundle.putInt("html_type", 46);
            startActivity(HtmlActivity.class, bundle, true);
        } else if (isBindFromPerson) {
            finish();
        } else {
            startActivity(MainActivity.class, true);

        }
    }
}
