/*
 * Error screen for a failed OCR confirmation: it only inflates its layout and wires the back
 * button, and its other lifecycle hooks are empty.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

/**
 * Ocr结果Activity
 */
public class OCRCofirmResultFailureActivity extends BaseActivity {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {

    }


    @Override
    public void setListener() {
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap does not
        // go back twice; stream errors go to CrashReporter.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    onBackPressed();
                }, CrashReporter::reportException);
    }

    @Override
    public int setView() {
        return R.layout.activity_ocr_cofirm_result_error;
    }
}
