package com.alvodex.stu.ui.commons;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载的Kotlin fragment: 视图已创建且对用户可见时调用一次lazyLoad
 */
public abstract class BaseKtLazyFragment extends BaseKtFragment {

    public boolean viewCreated;
    public boolean loaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    private void loadIfReady() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract void lazyLoad();
}
