/*
 * Hosts the OCR history list. It sets the header title, adds OCRHistoryFragment into
 * fl_ocr_content once, and closes when the back button is tapped. The system back key keeps its
 * default behavior.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.OCRHistoryFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

public class OcrHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;//标题
    @BindView(R.id.ib_group_back)
    public ImageButton ibGroupBack;//返回按钮

    @Override
    public int setView() {
        return R.layout.activity_ocr_history;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("智能练习册");
        // The fragment is added only when fl_ocr_content holds none yet. commitAllowingStateLoss lets
        // the add go through even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_ocr_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_ocr_content, OCRHistoryFragment.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void onBackPressed() {
        // Keeps the default back handling, unlike the OCR submit screens, which ignore the back
        // key.
        super.onBackPressed();
    }

    @Override
    public void setListener() {
        // Only the first tap in each 500 ms window closes the screen; errors go to Logger.
        RxView.clicks(ibGroupBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, Logger::reportThrowable);
    }

    @Override
    public void inject(AppComponent appComponent) {
        //do nothing
    }

}
