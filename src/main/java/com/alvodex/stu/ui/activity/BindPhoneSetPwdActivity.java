/*
 * Presents a password field with a show/hide toggle and an OK button whose click only hides the
 * keyboard. A ProfileCallback presenter is injected through the generated Dagger component, with
 * this activity passed to the module. getArgs and setListener are empty, so every listener is
 * attached in initView.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.EmptyTargetView;
import app.presenter.ProfileCallback;
import app.util.Logger;
import app.di.component.DaggerBindPhoneSetPwdComponent;
import app.di.component.AppComponent;
import app.learning.core.di.BindPhoneSetPwdModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BindPhoneSetPwdActivity extends BaseActivity implements EmptyTargetView {

    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.iv_show_pwd)
    public ImageView ivShowPwd;

    @Inject
    public ProfileCallback presenter;

    @Override
    public int setView() {
        return R.layout.bind_phone_set_pwd_activity;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void inject(AppComponent appComponent) {
        DaggerBindPhoneSetPwdComponent.builder().setAppComponent(appComponent).setModule(new BindPhoneSetPwdModule(this)).build().inject(this);

    }

    @Override
    public void initView() {
        // Taps within 500 ms of a handled tap are dropped, and handler errors go to
        // Logger.reportThrowable.
        RxView.clicks(tvOk)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    hideKeyboard();

                }, Logger::reportThrowable);


        ivShowPwd.setOnClickListener(v -> {
            // The icon's selected state records the current mode. Selected shows plain text
            // through HideReturnsTransformationMethod; unselected masks it with
            // PasswordTransformationMethod. Each tap flips the state and the transformation
            // together, so the two stay in step.
            if (v.isSelected()) {
                v.setSelected(false);
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                v.setSelected(true);
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

    }

    @Override
    public void setListener() {

    }
}
