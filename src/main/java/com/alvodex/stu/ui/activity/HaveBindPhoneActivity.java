/*
 * Shows the current student's bound mobile number and finishes when there is none. Back and
 * change-number taps are throttled to one per 500 ms, and their errors go to CrashReporter.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.util.StudentInfoHelper;

import java.util.concurrent.TimeUnit;

public class HaveBindPhoneActivity extends BaseActivity {

  @BindView(R.id.tv_phone_num)
  public TextView tvPhoneNum;
  @BindView(R.id.tv_header_title)
  public TextView tvHeadTitle;
  /**
   * Bound as a plain View even though the id is the header back button. Only click events are read
   * from it.
   */
  @BindView(R.id.ib_header_back)
  public View tvHeadBack;
  @BindView(R.id.tv_change_phone_num)
  public TextView tvChangePhoneNum;

  @Override
  public int setView() {
    return R.layout.have_bind_phone_activity;
  }

  @Override
  public void getArgs(Bundle bundle) {
  }

  @Override
  public void initView() {
    tvHeadTitle.setText(R.string.bind_phone);
    String mobile = StudentInfoHelper.getCurrentStudent().getMobile();
    if (mobile != null) {
      tvPhoneNum.setText(mobile);
    } else {
      finish();
    }
  }

  /**
   * initView runs again on every resume, so the number is read again after the change-number
   * screen returns. If it is now null, the screen finishes.
   */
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
    RxView.clicks(tvChangePhoneNum).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
      startActivity(VerifyOldPhoneDialogActivity.class, false);
    }, CrashReporter::reportException);
  }

  @Override
  public void handleResult(AppComponent appComponent) {
  }
}
