/*
 * Shows a lesson result screen with one button to continue. initView posts message 0 to a handler
 * after 300 ms. startExit lets outside code run the private closing reveal on llGroup, whose
 * listener continues from there. The button opens preference settings marked with is_no_back,
 * finishes this screen and posts a LearnResultExitEvent, while the system back key does nothing.
 */
package com.alvodex.stu.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.animation.AnimHelper;

import app.ui.callback.KLearnResultHandler;
import app.ui.callback.KLearnResultAnimatorListener;
import app.ui.contract.BlankView;
import app.presenter.BaseLessonView;
import app.util.Logger;
import app.di.component.AppComponent;
import app.di.ui.KLearnResultComponent2;
import app.di.factory.KLearnResultFactoryModule;
import app.event.LearnResultExitEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class KLearnResultActivity extends BaseActivity implements BlankView {

    @Inject
    public BaseLessonView presenter;

    @BindView(R.id.btn_up_school)
    public Button btnUpSchool;
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    public Handler handler = new KLearnResultHandler(this);

    /**
     * Reveal centred at half the screen width and the screen height, run for 400 ms. A null
     * animator skips the animation and so its listener.
     */
    private void animateOut() {
        int width = StudentApplication.getScreenWidth();
        int height = StudentApplication.getScreenHeight();
        Animator animator = AnimHelper.createCircularReveal(llGroup,
                width / 2, height, 0f, height);
        if(animator == null) return;
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new KLearnResultAnimatorListener(this));
        animator.start();
    }

    /**
     * Static entry point for callers outside the class, since animateOut is private.
     */
    public static void startExit(KLearnResultActivity me) {
        me.animateOut();
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        handler.sendEmptyMessageDelayed(0, 300);

    }

    @Override
    public int setView() {
        return R.layout.act_k_learn_result;
    }

    /**
     * Left empty so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps the delayed message from reaching a destroyed activity.
        handler.removeCallbacksAndMessages(null);//清除所有的信息,这为传null
    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap cannot
        // open settings twice. Errors are sent to Logger.
        RxView.clicks(btnUpSchool)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(activity, PreferenceSettingActivity.class);
                    intent.putExtra("is_no_back", true);
                    startActivity(intent);
                    finish();
                    OttoManager.getInstance().post(new LearnResultExitEvent());
                }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        KLearnResultComponent2.builder()
                .setAppComponent(appComponent)
                .setComponent(new KLearnResultFactoryModule(this))
                .build()
                .inject(this);
    }
}
