/*
 * Pause screen shown over the self-study lesson, whose result decides whether the lesson goes on.
 * Continue posts LearnPauseEvent(false) and returns RESULT_OK, while quit returns RESULT_CANCELED,
 * which CourseLearnSelfActivity answers by finishing. The quit option is hidden for test courses
 * and the back key is disabled, so in a test course continue is the visible way out.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.core.base.event.LearnPauseEvent;
import app.util.EventTracker;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

public class CourseLearnSelfPauseCoverActivity extends BaseActivity {

    @BindView(R.id.rlQuit)
    public RelativeLayout tvQuit;
    @BindView(R.id.rlStart)
    public RelativeLayout tvStart;

    public boolean testCourse;

    @Override
    public int setView() {
        return R.layout.aty_course_learn_self_cover;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // Defaults to false when the caller passes no flag.
            testCourse = bundle.getBoolean("isTestCourse", false);
        }
    }

    @Override
    public void handleResult(AppComponent mAppComponent) {

    }

    /**
     * Empty without super, so back neither dismisses the cover nor returns a result.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Test courses get only the continue option.
        if (testCourse) {
            tvQuit.setVisibility(View.GONE);
        } else {
            tvQuit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        // Both buttons are throttled to one click per 500 ms so a double tap sets a single result.
        RxView.clicks(tvStart)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                            EventTracker.reportDebug("点击继续学习");
                            OttoManager.getInstance().post(new LearnPauseEvent(false));
                            setResult(RESULT_OK);
                            finish();
                        }
                        , Logger::reportThrowable);
        RxView.clicks(tvQuit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                            EventTracker.reportDebug("点击退出保存学习进度");
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                        , Logger::reportThrowable);
    }
}
