/*
 * Full-screen form of the old-phone check: the user types their current number, the verify button
 * sends it to VerifyCodePresenter.requestCode, and the presenter replies through showProgress on
 * success or hideProgress on a wrong number. initView sets the header title, reads the current
 * student's mobile and creates the presenter. onResume calls initView again, so these steps are
 * redone on each resume. handleResult is empty because nothing is injected.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class VerifyoldPhoneActivity extends BaseActivity implements OrderStatusView{
    public VerifyCodePresenter presenter;
    public String mobile;

    @BindView(R.id.tv_phone_num)
    public EditText tvPhoneNum;
    @BindView(R.id.tv_head_title)
    public TextView tvHeadTitle;
    @BindView(R.id.tv_head_back)
    public View tvHeadBack;
    @BindView(R.id.tv_verify)
    public TextView tvVerify;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.verify_old_phone_activity;
    }


    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void showProgress() {
        // On success the phone binding screen opens in change mode and this screen finishes, so
        // back from there skips it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("change_phone",true);
        startActivity(BindPhoneActivity.class,bundle,false);
        onTip(getString(R.string.verify_phone_success));
        finish();
    }

    @Override
    public void initView() {
        tvHeadTitle.setText(R.string.verify_old_phone);
        // Kept in a field but not put into the input, unlike the dialog screen, which shows it as
        // a hint.
        mobile = StudentInfoHelper.getCurrentStudent().getMobile();
        presenter = new VerifyCodePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void setListener() {
        RxView.clicks(tvHeadBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, CrashReporter::reportException);
        RxView.clicks(tvVerify).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Empty input shows a tip and never calls the presenter.
            if (StringUtils.isNotEmpty(tvPhoneNum.getText().toString())) {
                presenter.requestCode(tvPhoneNum.getText().toString());
            } else {
                onTip(getString(R.string.please_enter_old_phone));
            }
        }, CrashReporter::reportException);
    }

    @Override
    public void hideProgress() {
        // Only a tip; the screen stays open for another try.
        onTip(getString(R.string.wrong_old_phone));
    }
}
