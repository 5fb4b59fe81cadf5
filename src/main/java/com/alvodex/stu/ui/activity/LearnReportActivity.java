/*
 * Learning report screen that shows one or two report fragments in fl_content. initView picks the
 * fragment set from the student's flags and shows the first fragment, and the radio tabs switch
 * between the two through showFragment. Fragments are added once and after that only shown or
 * hidden, with currentIndex recording which one is visible.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.LearnReportInternationalFragment;
import com.alvodex.stu.ui.fragment.LearnReportOutlineFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LearnReportActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.rb_outline_knowledge_course)
    public RadioButton rbOutlineKnowledgeCourse;
    @BindView(R.id.rb_international_course)
    public RadioButton rbInternationalCourse;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.rg_nav)
    public RadioGroup rgNav;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    public BaseFragment currentFragment;
    /**
     * Holds one fragment when the tabs are hidden; otherwise the outline report is at 0 and the
     * international report at 1.
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * Starts at 0, so the first showFragment call hides nothing unless it targets index 1.
     */
    public int currentIndex;
    public int position;

    @Override
    public int setView() {
        return R.layout.learn_report_activity;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // Used only when both fragments exist; a missing key gives 0, the outline report.
            position = bundle.getInt("position");
        }
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("学习报告");
        fragments = new ArrayList<>();
        boolean isStudyingAbroad = StudentInfoHelper.isStudyingAbroad();
        boolean isNoInternationalStage = StudentInfoHelper.isNoInternationalStage();
        LearnReportOutlineFragment outlineFragment;
        LearnReportInternationalFragment internationalFragment;
        // Studying abroad is tested first, so it wins even when the no-international-stage flag is
        // also true.
        if (isStudyingAbroad) {
            rgNav.setVisibility(View.GONE);
            internationalFragment = LearnReportInternationalFragment.newInstance();
            fragments.add(internationalFragment);
            // With a single fragment, the index is fixed at 0 and the passed position is ignored.
            showFragment(0);
        } else if (isNoInternationalStage) {
            rgNav.setVisibility(View.GONE);
            outlineFragment = LearnReportOutlineFragment.newInstance();
            fragments.add(outlineFragment);
            showFragment(0);
        } else {
            outlineFragment = LearnReportOutlineFragment.newInstance();
            internationalFragment = LearnReportInternationalFragment.newInstance();
            fragments.add(outlineFragment);
            fragments.add(internationalFragment);
            // A position other than 0 or 1 makes fragments.get throw in showFragment.
            showFragment(position);
        }

        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    finish();
                }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    private void showFragment(int position) {
        // Checking the international tab keeps the radio group in step when the screen opens on
        // index 1.
        if (position == 1) {
            rgNav.check(R.id.rb_international_course);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BaseFragment fragment = fragments.get(position);
        currentFragment = fragment;
        // Example: at index 0, choosing 1 adds fragment 1 if it is new, shows it, hides fragment 0
        // and sets currentIndex to 1; going back to 0 only shows fragment 0 and hides fragment 1.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_content, fragment);
        }
        fragmentTransaction.show(fragment);
        if (currentIndex != position) {
            BaseFragment lastFragment = fragments.get(currentIndex);
            fragmentTransaction.hide(lastFragment);
            currentIndex = position;
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, at the cost
        // that the switch may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setListener() {
        rgNav.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_international_course:
                    // Each tab reports the same two ids, in opposite order, before switching.
                    EventTracker.reportButtonClick("world_course_report", "china_course_report");
                    showFragment(1);
                    break;
                case R.id.rb_outline_knowledge_course: // 知识大纲
                    EventTracker.reportButtonClick("china_course_report", "world_course_report");
                    showFragment(0);
                    break;
            }
        });
    }
}
