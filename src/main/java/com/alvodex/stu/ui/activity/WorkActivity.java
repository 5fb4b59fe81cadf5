/*
 * Hosts a single fragment in the fl_ocr_content container, picked by whether an Owner arrived in
 * the launch bundle under "RECOMMEND_OWNER". getArgs stores that Owner or leaves it null. initView
 * then sets the title and adds either the dated fragment for that Owner or the no-course fragment.
 * The group back button closes the screen, and no injection happens here.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.TeacherRecommendDateFragment;
import com.alvodex.stu.ui.fragment.TeacherRecommendNoCourseFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 老师推荐活动界面
 * 承载包括老师推荐无课程Fragment和老师推荐有课程Fragment
 */
public class WorkActivity extends BaseActivity{

    //标题栏中央
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    //装载Fragment的FrameLayout
    @BindView(R.id.fl_ocr_content)
    public FrameLayout flOcrContent;
    //组标题栏
    @BindView(R.id.rl_group_title)
    public RelativeLayout rlGroupTitle;
    //组标题栏的返回按钮
    @BindView(R.id.ib_header_group_back)
    public ImageButton ibGroupBack;
    //本地保存
    public PreferenceU preferences;
    //传递数据承载类
    public Owner owner;
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // The cast throws ClassCastException if the key holds a different Serializable; a
            // missing key or a null bundle leaves owner null.
            owner = (Owner) bundle.getSerializable("RECOMMEND_OWNER");
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_work;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.assignment));
        // If the container already holds a fragment, for instance one restored after the activity
        // was recreated, that fragment is kept and no second one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_ocr_content) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if(owner == null){
            fragment = TeacherRecommendNoCourseFragment.newInstance();
        }
        else{
            fragment = TeacherRecommendDateFragment.newInstance(owner);
        }
        // commitAllowingStateLoss does not throw when state has already been saved, but the added
        // fragment can then be lost on restore.
        fragmentTransaction.add(R.id.fl_ocr_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first tap through and drops further taps for 500 ms; errors go to
        // Logger.reportThrowable instead of ending in an unhandled error.
        RxView.clicks(ibGroupBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(r -> finish(), Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
    }
}
