/*
 * Hosts the study plan screen. It titles the shared header and places a SemesterFragment into the
 * content frame. It also wires the header back button to onBackPressed, with a half-second click
 * throttle.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.SemesterFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 * 描述：我的规划.
 */

public class MyPlanActivity extends BaseActivity {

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
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;


    @Override
    public int setView() {
        return R.layout.activity_my_plan;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("我的学习规划");
        // After recreation the fragment manager restores the earlier fragment into fl_content, so
        // this lookup keeps a second copy from being added. commitAllowingStateLoss does not throw
        // if the activity state was already saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, SemesterFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a quick
        // double tap causes one back press. Errors in the click stream go to
        // Logger.reportThrowable.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onBackPressed(),
                        Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }
}
