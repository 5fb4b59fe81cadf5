/*
 * Template for fragments that build their own view: onCreateView inflates through createView,
 * binds the annotated fields to it, then calls parseArguments, setting, initViews and setListener
 * in that order, and registers the fragment with the Otto bus before returning the view. The other
 * base-class hooks get empty defaults, with setView returning 0.
 */
package com.alvodex.stu.ui.commons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.selvonia.commons.OttoManager;

public abstract class BaseIndexFragment extends BaseFragment {

    /** Pages build their own view: arguments are read, the view inflated and bound, then set up. */
    protected abstract void parseArguments();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binding comes first, so bound fields are usable inside every hook called below.
        ButterKnife.bind(this, view);
        parseArguments();
        setting();
        initViews();
        setListener();
        OttoManager.register(this);
        return view;
    }

    @Override
    public int setView() {
        return 0;
    }

    @Override
    public void getArgs(Bundle arguments) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }
}
