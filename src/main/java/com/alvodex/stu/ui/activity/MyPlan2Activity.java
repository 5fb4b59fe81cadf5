/*
 * Shows a student's semester plan. The presenter created in initView is given this activity as its
 * SemesterPlanView, and showSemesterPlan fills the curve chart, a current-level caption and up to
 * two goal rows from the SemesterPlan it receives. Launch flags read in getArgs decide where the
 * start-learn button leads, and a per-student preference flag picks the goal heading. The back key
 * is swallowed, so the start-learn button is the way out of this screen.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SemesterPlan;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CurveLayout;

import app.ui.contract.SemesterPlanView;
import app.presenter2.VoicePresenter;
import app.di.component.AppComponent;
import app.event.RefreshPersonInfo;
import app.event.StartLearnEvent;
import app.presenter.SubmitCallback;

/**
 * 描述：新的我的规划
 */

public class MyPlan2Activity extends BaseActivity implements SemesterPlanView {
    @BindView(R.id.curve_layout)
    public CurveLayout curveLayout;
    @BindView(R.id.tv_goal_title)
    public TextView tvGoalTitle;
    @BindView(R.id.tv_goal1)
    public TextView tvGoal1;
    @BindView(R.id.tv_goal2)
    public TextView tvGoal2;
    @BindView(R.id.tv_current_level_title)
    public TextView tvCurrentLevelTitle;
    @BindView(R.id.ll_international_goal)
    public ViewGroup llInternationalGoal;
    @BindView(R.id.ll_national_goal)
    public ViewGroup llNationalGoal;
    @BindView(R.id.ll_current_level_title)
    public ViewGroup llCurrentLevelTitle;
    @BindView(R.id.ll_current_level_title2)
    public ViewGroup llCurrentLevelTitle2;
    public SubmitCallback presenter;
    public boolean isFirstLogin;
    public boolean isFromSignup;


    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Both extras default to false when absent. isFirstLogin is only passed on, either in the
        // bundle for MainActivity or inside a RefreshPersonInfo event.
        isFirstLogin = getIntent().getBooleanExtra("isfistlogin", false);
        isFromSignup = getIntent().getBooleanExtra("isFromSignup", false);
    }


    @Override
    public int setView() {
        return R.layout.activity_my_plan2;
    }

    @Override
    public void initView() {
        presenter = new VoicePresenter(this);
        presenter.onSubmitDone();
        // The flag is read before the save below writes true, so the heading depends on whether
        // this student id has opened the screen before. The key joins the constant with the
        // student id, so each student keeps a separate flag.
        if (PreferenceU.getInstance(this.getApplicationContext()).getBoolean("first_in_my_plan_activity" + StudentApplication.getStudentId(), false)) {
            tvGoalTitle.setText("我的第一个小目标");
        } else {
            tvGoalTitle.setText("本阶段目标");
        }
        PreferenceU.getInstance(this.getApplicationContext()).saveBoolean("first_in_my_plan_activity" + StudentApplication.getStudentId(), true);

    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_start_learn).setOnClickListener(v -> onStartLearnClicked());
    }

    private void onStartLearnClicked() {
        //进入app首页
        if (isFromSignup) {
            Bundle bundle= new Bundle();
            bundle.putBoolean("isfistlogin", isFirstLogin);
            startActivity(MainActivity.class, bundle, true);
        } else {
            OttoManager.getInstance().post(new RefreshPersonInfo(isFirstLogin));
            OttoManager.getInstance().post(new StartLearnEvent());
            finish();
        }
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSemesterPlan(SemesterPlan semesterPlan) {
        curveLayout.setData(semesterPlan);
        // actual_grade must be a decimal integer string; parseInt throws NumberFormatException on
        // null, empty or non-numeric text. A level of 24 or below shows the second caption row.
        // Above 24, for example "30", the first row is shown, and its text ends with curveLayout's
        // name for grade 30.
        final int level = Integer.parseInt(semesterPlan.getActual_grade());
        if (level <= 24) {
            llCurrentLevelTitle.setVisibility(View.INVISIBLE);
            llCurrentLevelTitle2.setVisibility(View.VISIBLE);
        } else {
            llCurrentLevelTitle2.setVisibility(View.INVISIBLE);
            llCurrentLevelTitle.setVisibility(View.VISIBLE);
            tvCurrentLevelTitle.setText("基于你的设置，目前水平已达到" + curveLayout.getGradeName(Integer.parseInt(semesterPlan.getActual_grade())));
        }

        //国家目标和国际目标
        if (StringUtils.isNotEmpty(semesterPlan.getNational_goal())) {
            tvGoal1.setText(semesterPlan.getNational_goal());
        } else {
            llNationalGoal.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(semesterPlan.getInternational_goal())) {
            tvGoal2.setText(semesterPlan.getInternational_goal());
        } else {
            llInternationalGoal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
    }
}
