package com.alvodex.stu.ui.commons;

import android.view.View;

/**
 * 点击监听基类, 子类在onViewClick里处理
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}
