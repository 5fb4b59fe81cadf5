package com.alvodex.stu.ui.commons;

import android.os.Bundle;
import android.view.View;

/**
 * Kotlin页面的fragment基类: 视图创建后才调用ktInitView/ktInitListener, 这时synthetic视图可用
 */
public abstract class BaseKtFragment extends BaseFragment {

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

    public abstract void ktInitView();

    public abstract void ktInitListener();
}
