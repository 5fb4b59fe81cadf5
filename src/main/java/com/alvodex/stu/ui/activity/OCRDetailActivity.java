/*
 * Activity shell for OCR answer details that only inflates aty_ocr_detail; every other hook it
 * overrides is empty, so it reads no extras, injects nothing and wires no listeners.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.di.component.AppComponent;

/**
 * @des OCR扫描试卷后的作答详情Activity
 */
public class OCRDetailActivity extends BaseActivity {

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

    }

    @Override
    public int setView() {
        return R.layout.aty_ocr_detail;
    }
}
