/*
 * Shows the user's schedule as two tabs, unfinished and finished, hosted in one FrameLayout. Taps
 * on either tab's header area call showUnfinishedTab or showFinishedTab, which recolor the titles,
 * move the underline and run a fragment transaction. Each tab fragment is created on its first
 * selection and then kept in a field and hidden or shown, so switching back does not rebuild it.
 * initView touches the bound title views, so it must run after view binding, and it always opens
 * on the unfinished tab.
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
import com.alvodex.stu.ui.fragment.ScheduleCalendarFinishedFragment;
import com.alvodex.stu.ui.fragment.ScheduleCalendarUnFinishedFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.UMShareAPI;

import app.util.EventTracker;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

public class ScheduleCalendarActivity extends BaseActivity {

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


    /**
     * Null until that tab is first opened; after that, the same instance is reused and never reset
     * here.
     */
    public ScheduleCalendarFinishedFragment finishedFragment;
    public ScheduleCalendarUnFinishedFragment unfinishedFragment;

    @Override
    public int setView() {
        return R.layout.activity_schedule_calendar;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {
        // Logged on each initView call as a critical-path step.
        EventTracker.reportCriticalPath("course_list", null);
        tvTitleLeft.setText(R.string.my_schedule);
        tvTitleRight.setText(R.string.finished_order);
        showUnfinishedTab();
    }

    private void showUnfinishedTab() {
        // The inactive color goes to the finished title and the active color to this tab's title.
        // The underlines use INVISIBLE rather than GONE so the header keeps its layout size.
        tvTitleRight.setTextColor(getResources().getColor(R.color.c2e2e));
        tvTitleLeft.setTextColor(getResources().getColor(R.color.question_current));
        lineLeft.setVisibility(View.VISIBLE);
        lineRight.setVisibility(View.INVISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first selection the fragment is added to fl_fragment. Nothing is hidden in this
        // branch; when initView opens this tab first, finishedFragment is still null, so there is
        // nothing to hide.
        if (unfinishedFragment == null) {
            unfinishedFragment = new ScheduleCalendarUnFinishedFragment();
            transaction.add(R.id.fl_fragment, unfinishedFragment).commit();
        } else {
            // Later selections hide the finished fragment only if it was ever created, then show
            // the kept instance with its state intact.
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
        // On first selection the finished fragment is added to the same container, and the
        // unfinished one is hidden in the same transaction, so only one fragment is visible.
        if (finishedFragment == null) {
            finishedFragment = new ScheduleCalendarFinishedFragment();
            if (unfinishedFragment != null) {
                transaction.hide(unfinishedFragment);
            }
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
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // cannot call finish twice or run overlapping transactions.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> finish()
                        , CrashReporter::reportException
                );

        // The listener is on the title's parent, so the whole tab area switches tabs, not only the
        // text. Errors in the click stream go to CrashReporter instead of crashing.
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
        // Forwards results to UMShareAPI so the share SDK receives the results of the flows it
        // starts.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
