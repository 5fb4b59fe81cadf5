/*
 * Shows a teacher list fragment under a header that has a back button and a history link. Clicks
 * on either are throttled to one per 500 ms.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MyTeacherFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.event.LabelSet;

import java.util.concurrent.TimeUnit;

public class MyTeacherActivity extends BaseActivity {

    @BindView(R.id.tv_my_teacher_history)
    public TextView tvMyTeacherHistory;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.fl_fragment)
    public FrameLayout flFragment;

    @Override
    public void handleResult(AppComponent component) {

    }

    @Override
    public int setView() {
        return R.layout.activity_my_teacher;
    }

    @Override
    public void initView() {
        // Adds MyTeacherFragment only when fl_fragment is empty, so a fragment restored after
        // recreation is not duplicated. A plain commit throws if the activity state was already
        // saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, MyTeacherFragment.newInstance()).commit();
        }
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());
        RxView.clicks(tvMyTeacherHistory)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    OttoManager.getInstance().post(new LabelSet("USER_RELATIONSHIP_TEACHER"));
                    startActivity(MyApplyHistoryActivity.class);
                });
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }
}
