/*
 * Activity skeleton whose BaseActivity hooks are all empty: it reads no arguments, injects
 * nothing, sets no listeners, and setView returns 0.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import com.alvodex.stu.ui.commons.BaseActivity;

import app.di.component.AppComponent;

public class ChatActivity extends BaseActivity {

    @Override
    public void getArgs(Bundle extras) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return 0;
    }
}
