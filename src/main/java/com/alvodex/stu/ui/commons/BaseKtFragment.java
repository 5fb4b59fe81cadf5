package com.alvodex.stu.ui.commons;

import android.os.Bundle;
import android.view.View;

import app.dialog.SingleButtonDialog;

/**
 * Kotlin页面的fragment基类: 视图创建后才调用ktInitView/ktInitListener, 这时synthetic视图可用
 */
public abstract class BaseKtFragment extends BaseFragment {

    public SingleButtonDialog singleAlvodexDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ktInitView();
        ktInitListener();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    public void showSingleDialog(String title, String text, String ok, View.OnClickListener listener) {
        showDialog(title, text, ok, listener);
    }

    public void showDoubleDialog(String title, String text, String left, String right, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        showTwoButtonDialog(title, text, left, right, leftListener, rightListener);
    }

    public void dismissDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        }
    }

    public void closeDialog() {
        dismissDialog();
    }

    public abstract void ktInitView();

    public abstract void ktInitListener();
}
