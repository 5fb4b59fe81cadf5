/*
 * Hosts a single VipMemberFragment in the fl_content container below a header with a back button,
 * and closes itself when a CloseActivityEvent arrives on the Otto bus. initView adds the fragment
 * and reports a page event; setListener wires the throttled back button.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import app.di.component.AppComponent;
import app.event.CloseActivityEvent;
import app.common.widget.FloatView;
import app.util.EventTracker;
import app.util.Logger;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.VipMemberFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllBuyActivity extends BaseActivity {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    public List<Fragment> fragments;
    public boolean fromSelfCourseOpenQuestion;
    public String htmlTypeInternationalState;
    public int tabIndex = 0;

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Both values come only from saved instance state; on a first launch they keep their
        // defaults.
        if (savedInstanceState != null) {
            fromSelfCourseOpenQuestion = savedInstanceState.getBoolean("FROM_SELF_COURSE_OPEN_QUESTION", false);
            htmlTypeInternationalState = savedInstanceState.getString("html_type_international_state");
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.activity_all_buy;
    }

    @Override
    public void initView() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment manager restores added fragments after recreation, so adding only into an
        // empty container avoids stacking a second copy on the restored one.
        // commitAllowingStateLoss does not throw if state was already saved, though the add may
        // then be lost.
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            transaction.add(R.id.fl_content, VipMemberFragment.newInstance()).commitAllowingStateLoss();
        }
        new FloatView(AllBuyActivity.this);

        EventTracker.reportCriticalPath("international_course_page", "homepage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // throttleFirst keeps the first click and drops others within 1000 ms, so a double tap
        // gives one back press; errors go to Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(1000L,
                TimeUnit.MILLISECONDS)
                .subscribe(v -> onBackPressed(),
                        Logger::reportThrowable);
    }

    /**
     * Otto calls this for each posted CloseActivityEvent while this instance is registered on the
     * bus; finish is skipped when isActivityAlive reports false.
     */
    @Subscribe
    public void closeActivity(CloseActivityEvent closeActivityEvent) {
        if (!isActivityAlive())
            return;
        finish();
    }
}
