/*
 * Shows a schedule screen with two tabs, each page a SchoolClassScheduleFragment created with
 * index 0 or 1. initView builds the tab titles and fragments, then setupTabs hands both lists to a
 * CommonTabAdapter on the ViewPager, and the TabLayout mirrors that pager. setListener wires the
 * header's back button and right text button to throttled click streams. Both methods use the
 * bound view fields, so those fields must be set before either runs.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CommonTabAdapter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.SchoolClassScheduleFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.ui.callback.AdvancedCourseBuyAction;
import app.ui.callback.SchoolScheduleFinisher;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SchoolClassScheduleActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.tb_header)
    public TabLayout tbHeader;

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    /**
     * titles and fragments are parallel lists: the adapter pairs them by index, so title i labels
     * fragment i and both lists must be filled in the same order.
     */
    public List<String> titles;
    public List<Fragment> fragments;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.aty_school_class_schedule;
    }

    @Override
    public void initView() {
        tvHeaderRight.setText("购买");
        styleTextButton(tvHeaderRight);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("课表");
        titles.add("已完成");
        // The order here must match the title order above; swapping these lines would put each
        // page under the wrong tab.
        fragments.add(SchoolClassScheduleFragment.newInstance(0));
        fragments.add(SchoolClassScheduleFragment.newInstance(1));
        setupTabs();
    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a fast double tap
        // runs the action once; errors go to Logger.reportThrowable rather than being thrown from
        // the stream.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new SchoolScheduleFinisher(this), Logger::reportThrowable);
        RxView.clicks(tvHeaderRight)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new AdvancedCourseBuyAction(this), Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    private void setupTabs() {
        CommonTabAdapter commonTabAdapter = new CommonTabAdapter(getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(commonTabAdapter);
        commonTabAdapter.notifyDataSetChanged();
        // The limit equals the page count (2 here), so swiping between tabs keeps both fragments
        // alive instead of recreating them.
        vpContent.setOffscreenPageLimit(fragments.size());
        tbHeader.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter or the tabs come out empty.
        tbHeader.setupWithViewPager(vpContent);
        tbHeader.setSelectedTabIndicatorColor(Color.parseColor("#F0B800"));
        tbHeader.setTabTextColors(Color.parseColor("#4D4D4D"), Color.parseColor("#F0B800"));
        vpContent.setCurrentItem(0);
    }
}
