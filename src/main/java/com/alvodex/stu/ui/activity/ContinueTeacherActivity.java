/*
 * Asks the student whether to keep the current teacher, showing the avatar and name from the
 * launch bundle. Choosing this teacher submits progress through the presenter, forwards the same
 * bundle to SelectTeacherActivity and closes the screen. Choosing to change calls fetchProgress,
 * and the screen closes when the presenter calls onRefresh. The presenter used by both clicks is
 * supplied by the Dagger injection in handleResult.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.RefreshView;
import app.presenter.ContinueTeacherPresenter;
import app.util.StaticResources;
import app.di.component.DaggerContinueTeacherComponent;
import app.di.component.AppComponent;
import app.di.ContinueTeacherModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ContinueTeacherActivity extends BaseActivity implements RefreshView {
    @BindView(R.id.iv_teacher) public SimpleDraweeView ivTeacher;
    @BindView(R.id.tv_teacher) public TextView tvTeacher;
    @BindView(R.id.ll_select_this_teacher) public View llOk;
    @BindView(R.id.ll_change_teacher) public View llChangeTeacher;
    /**
     * Kept so the original extras can be passed on unchanged to SelectTeacherActivity.
     */
    public Bundle args;
    public String remoteAvatar = StaticResources.getDefaultFigureUri();
    public String teacherName = "";
    public boolean isScanned;
    /**
     * Bundle.getLong yields 0 for any of these ids missing from the bundle.
     */
    public long orderId, teacherId, skuId;
    @Inject public ContinueTeacherPresenter presenter;

    @Override public int setView() {
        return R.layout.continue_teacher_activity;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        DaggerContinueTeacherComponent.builder().
                dependencies(appComponent).module(new ContinueTeacherModule(this)).build().inject(this);
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            this.args = args;
            remoteAvatar = args.getString("remote_avatar", StaticResources.getDefaultFigureUri());
            teacherName = args.getString("teacherName", "");
            orderId = args.getLong("orderId");
            teacherId = args.getLong("teacherId");
            skuId = args.getLong("skuId");
            // Read from the preference keyed "isScan" plus the order id, and false when nothing
            // was stored.
            isScanned = PreferenceU.getInstance(CommApplication.getAppContext())
                    .getBoolean("isScan" + orderId, false);
        }
    }

    @Override public void initView() {
        ivTeacher.setImageURI(Uri.parse(remoteAvatar));
        tvTeacher.setText(teacherName);
    }

    @Override public void setListener() {
        RxView.clicks(llOk).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(__ -> {
            // When the screen was opened without extras, an empty bundle is created so putExtras
            // still receives one.
            if (args == null) {
                args = new Bundle();
            }
            presenter.submitProgress(teacherId, skuId);
            startActivity(new Intent(activity, SelectTeacherActivity.class).putExtras(args));
            finish();

        });
        RxView.clicks(llChangeTeacher).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(__ -> {
            // Does not finish here; the screen stays open until the presenter calls onRefresh.
            presenter.fetchProgress(teacherId, orderId);
        });

    }

    @Override public void onRefresh() {
        finish();
    }
}
