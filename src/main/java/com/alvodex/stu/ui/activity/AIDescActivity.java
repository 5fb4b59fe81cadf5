package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.AiDescDismissListener;

/**
 * AI 介绍: shown once; "知道了" marks it seen ("AiDesc") and closes.
 */
public class AIDescActivity extends BaseActivity {

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.aty_ai_desc;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(new AiDescDismissListener(this));
    }
}
