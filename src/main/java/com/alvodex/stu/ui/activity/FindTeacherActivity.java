/*
 * Screen with a header holding a visible title and a back button, whose content area is filled
 * with a FindTeacherFragment. initView sets the title text and places the fragment, and
 * setListener makes the back button close the activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.FindTeacherFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class FindTeacherActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @Override
    public int setView() {
        return R.layout.activity_find_teacher;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(getString(R.string.title_find_teacher));
        // commitAllowingStateLoss does not throw if the activity state is already saved, though
        // the change can be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, FindTeacherFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public void setListener() {
        // Only the first tap in each 500 ms window reaches finish.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(empty -> {
                    finish();
                });
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
