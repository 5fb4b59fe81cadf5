/*
 * Hosts a TeacherGuidanceFragment in the fl_fragment container and hides the bound header, so back
 * navigation relies on the header button binding only. getArgs reads the guidance type and the
 * haveThreeMsg flag from the bundle, and initView passes the flag into the fragment it creates.
 * When the activity is recreated, the fragment already in the container is reused rather than
 * adding another.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.TeacherGuidanceFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.EventTracker;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

public class TeacherGuidanceActivity extends BaseActivity {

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
    @BindView(R.id.fl_fragment)
    public FrameLayout flFragment;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;

    public FragmentManager fragmentManager;
    public BaseFragment fragment;     //传递数据的fragment
    public Fragment currentFragment;
    /**
     * Defaults to 1 when the key is absent.
     */
    public int guidanceType;  //显示的页面类型
    /**
     * Stays false when no bundle is passed.
     */
    public boolean haveThreeMsg = false;

    @Override
    public int setView() {
        return R.layout.activity_teacher_guidance;
    }

    @Override
    public void getArgs(Bundle data) {
        if (null != data) {
            guidanceType = data.getInt("m_teacher_guidance_type", 1);
            haveThreeMsg = data.getBoolean("have_three_msg", false);
        }
    }


    @Override
    public void initView() {
        // Reported on every initView call, including after recreation.
        EventTracker.reportButtonClick("tutor_teach_page", "china_course");
        // haveThreeMsg must be read in getArgs before this call.
        // The bound header stays in the layout but is hidden here.
        rlHeader.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment into the
        // container, so looking it up first avoids stacking a second copy.
        Fragment restored = fragmentManager.findFragmentById(R.id.fl_fragment);
        if (restored instanceof BaseFragment) {
            fragment = (BaseFragment) restored;
        } else {
            // A new fragment receives haveThreeMsg at creation; a restored one keeps the value it
            // was created with.
            fragment = TeacherGuidanceFragment.newInstance(haveThreeMsg);
            fragmentManager.beginTransaction().
                    add(R.id.fl_fragment, fragment).commit();
        }
    }

    @Override
    public void setListener() {
        // Taps within one second after the first are dropped, and errors from the click stream go
        // to Logger rather than being thrown.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    finish();
                }, Logger::logInfo);
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
