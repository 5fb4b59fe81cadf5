/*
 * Works like the other schedule calendar screen but hosts the ThreeTeacherSchedule finished and
 * unfinished fragments and passes them a course type read from the launch bundle. getArgs stores
 * the type, and initView logs it and opens the unfinished tab. Each tab fragment is built through
 * newInstance on its first selection, then kept and toggled with hide and show. Each fragment
 * receives the courseType value held when it is first created.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleFinishedFragment;
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleUnfinishedFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.UMShareAPI;

import app.util.EventTracker;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

public class ScheduleCalendarNewActivity extends BaseActivity {

    @BindView(R.id.fl_fragment)
    public FrameLayout flFragment;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_title_right)
    public TextView tvTitleRight;
    @BindView(R.id.tv_title_left)
    public TextView tvTitleLeft;
    @BindView(R.id.line_left)
    public View lineLeft;
    @BindView(R.id.line_right)
    public View lineRight;


    public ThreeTeacherScheduleFinishedFragment finishedFragment;
    public ThreeTeacherScheduleUnfinishedFragment unfinishedFragment;
    /**
     * Null when the activity was started without a bundle or without the TRAINING_COURSE_TYPE key.
     * It is passed on to the fragments unchanged in either case.
     */
    public String courseType;

    @Override
    public int setView() {
        return R.layout.activity_schedule_calendar;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle is skipped, leaving courseType null rather than throwing.
        if (bundle != null) {
            courseType = bundle.getString("TRAINING_COURSE_TYPE");
        }
    }

    @Override
    public void initView() {
        EventTracker.reportCriticalPath("course_list", null);
        // Debug log of the course type; string concatenation prints a null type as the text null.
        EventTracker.reportDebug("当前是什么课的历史  " + courseType);
        tvTitleLeft.setText(R.string.my_schedule);
        tvTitleRight.setText(R.string.finished_order);
        showUnfinishedTab();
    }

    private void showUnfinishedTab() {
        tvTitleRight.setTextColor(getResources().getColor(R.color.c2e2e));
        tvTitleLeft.setTextColor(getResources().getColor(R.color.question_current));
        lineLeft.setVisibility(View.VISIBLE);
        lineRight.setVisibility(View.INVISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (unfinishedFragment == null) {
            // On the first selection the fragment is built with the course type and added. Nothing
            // is hidden, because the finished fragment does not exist yet when initView opens this
            // tab.
            unfinishedFragment = ThreeTeacherScheduleUnfinishedFragment.newInstance(courseType);
            transaction.add(R.id.fl_fragment, unfinishedFragment).commit();
        } else {
            // Later selections hide the finished fragment only if it was ever created, then show
            // the kept instance.
            if (finishedFragment != null) {
                transaction.hide(finishedFragment);
            }
            transaction.show(unfinishedFragment).commit();
        }
    }

    private void showFinishedTab() {
        tvTitleLeft.setTextColor(getResources().getColor(R.color.c2e2e));
        tvTitleRight.setTextColor(getResources().getColor(R.color.question_current));
        lineLeft.setVisibility(View.INVISIBLE);
        lineRight.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Unlike the unfinished tab's first-open path, this one hides the other fragment before
        // adding, because the unfinished fragment normally already occupies the container.
        if (finishedFragment == null) {
            if (unfinishedFragment != null) {
                transaction.hide(unfinishedFragment);
            }
            finishedFragment = ThreeTeacherScheduleFinishedFragment.newInstance(courseType);
            transaction.add(R.id.fl_fragment, finishedFragment).commit();
        } else {
            if (unfinishedFragment != null) {
                transaction.hide(unfinishedFragment);
            }
            transaction.show(finishedFragment).commit();
        }
    }

    @Override
    public void setListener() {
        // Each click stream passes only the first tap in any 500 ms window. Errors are reported to
        // CrashReporter instead of ending the app.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> finish()
                        , CrashReporter::reportException
                );

        // Clicks on the title's parent make the whole tab area switch tabs.
        RxView.clicks((View) tvTitleLeft.getParent())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> showUnfinishedTab()
                        , CrashReporter::reportException
                );

        RxView.clicks((View) tvTitleRight.getParent())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> showFinishedTab(),
                        CrashReporter::reportException
                );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so the flows it started can finish.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
