/*
 * Shows a TeacherRecommendFragment inside fl_group under a header titled 学校作业, with a throttled
 * back button that closes the screen. initView adds the fragment only if the container is empty,
 * so recreation keeps the restored one.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.TeacherRecommendFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 推荐作业页面
 */
public class TeacherRecommendActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;


    @Override
    public int setView() {
        return R.layout.activity_teacher_recommend;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("学校作业");
        // After recreation the fragment manager has already restored the fragment, so it is added
        // only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_group) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_group, TeacherRecommendFragment.newInstance()).commit();
        }
    }

    @Override
    public void setListener() {
        // Taps within half a second after the first are ignored, and click stream errors are
        // logged.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    closeActivity();
                }, Logger::logInfo);
    }

    /**
     * Both the header back button and onBackPressed end here.
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivity();
    }
}
