/*
 * Shows the entry screen of the self-assessment, offering to skip or start the quiz. The result is
 * set to OK as soon as the view is set up, so the caller receives OK whichever way the user
 * leaves. Start opens the quiz screen with a slide transition; skip just closes this screen.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class KnowYourselfStartActivity extends BaseActivity {
    @BindView(R.id.tv_know_yourself_skip)
    public TextView tvKnowYourselfSkip;
    @BindView(R.id.btn_start_quiz)
    public Button btnStartQuiz;

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.aty_know_yourself_start;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Set before any click, so even a skip reports OK.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void setListener() {
        //tv_know_yourself_skip
        RxView.clicks(tvKnowYourselfSkip).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::reportThrowable);
        //btn_start_quiz
        RxView.clicks(btnStartQuiz).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Both buttons accept only the first click in each 1000 ms window, so a quick
                    // double tap cannot open the quiz twice.
                    startActivity(KnowYourselfQuizActivity.class,true);
                    // Replaces the default animation of the launch just above; it must follow
                    // startActivity to apply to that launch.
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }, Logger::reportThrowable);
    }
}
