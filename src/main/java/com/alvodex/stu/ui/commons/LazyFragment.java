/*
 * Delays loadData until the fragment's view is set up and the fragment is visible to the user.
 * Either event can come first, and both set a flag before checking.
 */
package com.alvodex.stu.ui.commons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Describe: 自定义的Fragment，实现了Fragment的懒加载
 */
public abstract class LazyFragment extends BaseFragment {

    public boolean viewCreated;
    public boolean visibleToUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * 根据两个条件判断是否加载数据
     */
    private void loadIfReady() {
        // Both flags are cleared after loading. loadData then runs again only after a new setting
        // call and a new visible hint.
        if (viewCreated && visibleToUser) {
            loadData();
            viewCreated = false;
            visibleToUser = false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view flag so a later visible hint does not load into a destroyed view.
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = true;
            loadIfReady();
        } else {
            this.visibleToUser = false;
        }
    }

    @Override
    public void setting() {
        super.setting();
        viewCreated = true;
        loadIfReady();
    }

    /**
     * 加载数据的抽象方法
     */
    public abstract void loadData();
}
