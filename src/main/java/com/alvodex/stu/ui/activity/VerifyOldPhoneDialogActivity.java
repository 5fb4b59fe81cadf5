/*
 * Lets the user confirm their current phone number in a dialog-styled screen before changing it.
 * initView shows the student's stored mobile as the input hint and creates the presenter directly,
 * so handleResult injects nothing. The OK button sends the typed number to
 * VerifyCodePresenter.requestCode. The answer arrives through showProgress, which opens the phone
 * binding screen and closes this one, or hideProgress, which reports a wrong number.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.OrderStatusView;
import app.presenter2.VerifyCodePresenter;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

public class VerifyOldPhoneDialogActivity extends BaseActivity implements OrderStatusView {

    public VerifyCodePresenter presenter;
    public String mobile;

    @BindView(R.id.et_phonenum)
    public EditText etPhonenum;
    @BindView(R.id.btn_cancel)
    public View btnCancel;
    @BindView(R.id.btn_ok)
    public View btnOk;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.verify_old_phone_dialog_activity;
    }


    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void showProgress() {
        // Opens BindPhoneActivity with change_phone set to true, then finishes so back from that
        // screen does not return here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("change_phone", true);
        startActivity(BindPhoneActivity.class, bundle, false);
        onTip(getString(R.string.verify_phone_success));
        finish();
    }

    @Override
    public void initView() {
        presenter = new VerifyCodePresenter(this);
        mobile = StudentInfoHelper.getCurrentStudent().getMobile();
        // The stored number is only a hint; the check uses what the user typed.
        etPhonenum.setHint(mobile);
    }

    @Override
    public void setListener() {
        RxView.clicks(btnOk).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // An empty field never reaches the presenter; only a tip is shown.
            if (StringUtils.isNotEmpty(etPhonenum.getText().toString())) {
                presenter.requestCode(etPhonenum.getText().toString());
            } else {
                onTip(getString(R.string.please_enter_old_phone));
            }
        }, CrashReporter::reportException);
        RxView.clicks(btnCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, CrashReporter::reportException);
    }

    @Override
    public void hideProgress() {
        // Keeps the screen open so the user can retype the number.
        onTip(getString(R.string.wrong_old_phone));
    }
}
