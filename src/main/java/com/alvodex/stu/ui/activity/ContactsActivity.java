/*
 * Activity that implements CodeView but leaves both code callbacks and every lifecycle hook empty,
 * and setView returns 0 instead of a layout resource id.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.contract.CodeView;
import app.di.component.AppComponent;

public class ContactsActivity extends BaseActivity implements CodeView{
    @Override
    public void showCodeSent() {

    }

    @Override
    public void showCodeError() {

    }

    @Override
    public int setView() {
        return 0;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }
}
