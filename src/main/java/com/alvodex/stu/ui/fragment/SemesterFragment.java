/*
 * Shows a semester overview screen whose three clickable views are wired with throttled click
 * streams. setupComponent builds a component from the app component and a module wrapping this
 * fragment, which injects presenter. The two detail texts each open HtmlActivity with a different
 * html_type extra. Click errors in any of the streams go to Logger.reportThrowable instead of
 * breaking the subscription chain.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.EmptyBaseView;
import app.presenter.EmptyMarker;
import app.util.Logger;
import app.di.component.SemesterComponentImpl;
import app.di.component.AppComponent;
import app.di.SemesterViewModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SemesterFragment extends BaseFragment implements EmptyBaseView {
    @BindView(R.id.tv_course_count)
    public TextView tvCourseCount;
    @BindView(R.id.iv_intelligent_coach)
    public ImageView ivIntelligentCoach;
    @BindView(R.id.tv_one_course_count)
    public TextView tvOneCourseCount;
    @BindView(R.id.iv_one_intelligent_coach)
    public ImageView ivOneIntelligentCoach;
    @BindView(R.id.btn_up_premium)
    public Button btnUpPremium;
    @BindView(R.id.tv_one_to_one_detail)
    public TextView tvOneToOneDetail;
    @BindView(R.id.tv_micro_course_detail)
    public TextView tvMicroCourseDetail;

    @Inject
    public EmptyMarker presenter;

    public static SemesterFragment newInstance() {
        return new SemesterFragment();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injection fills presenter, so presenter stays null until this runs; the module gets this
        // fragment as its view.
        SemesterComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new SemesterViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_semester;
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops further clicks within the next 500 ms, so
        // a double tap triggers one action.
        RxView.clicks(btnUpPremium).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(next -> {

        }, Logger::reportThrowable);
        RxView.clicks(tvOneToOneDetail).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(next -> {
            Intent intent = new Intent(activity, HtmlActivity.class);
            Bundle bundle = new Bundle();
            // The two detail links differ only in this html_type value, 29 here and 30 below.
            bundle.putInt("html_type", 29);
            intent.putExtras(bundle);
            startActivity(intent);
        }, Logger::reportThrowable);
        RxView.clicks(tvMicroCourseDetail).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(next -> {
            Intent intent = new Intent(activity, HtmlActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("html_type", 30);
            intent.putExtras(bundle);
            startActivity(intent);
        }, Logger::reportThrowable);
    }

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public void initView() {
    }
}
