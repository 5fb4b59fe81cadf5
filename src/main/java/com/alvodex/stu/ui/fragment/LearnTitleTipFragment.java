/*
 * Shows a module title read from the JSON passed as its argument and, once the view is ready and
 * the page is visible, posts the page's record status and update events.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;

public class LearnTitleTipFragment extends BaseCourseFragment {


    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public String moduleJson;

    /**
     * Stores the JSON under the key getArgs reads back.
     */
    public static LearnTitleTipFragment buildDiffBeans(String json) {
        LearnTitleTipFragment tipFragment = new LearnTitleTipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", json);
        tipFragment.setArguments(bundle);
        return tipFragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_title_tip;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Reads from getArguments, not from the passed bundle.
        moduleJson = getArguments().getString("moduleJson");
    }

    @Override
    public void setListener() {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        String title = BaseJson.getString(moduleJson, "title");
        // A missing or empty title leaves the layout's text in place.
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        // The flag is set before the call so onPageVisible can post now if the page is already
        // visible; otherwise a later visibility call posts.
        titleReady = true;
        onPageVisible();
    }

    @Override
    public void onPageHidden() {
    }

    public boolean titleReady;

    // Posts the page state only once the view is set up and the page is visible.
    @Override
    public void onPageVisible() {
        if (titleReady && visibleToUser) {
            postRecordStatus(true);
            postUpdateEvent(true, true, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so a later onPageVisible call posts nothing while no view exists.
        titleReady = false;
        super.onDestroyView();
    }
}
