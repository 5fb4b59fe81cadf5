/*
 * A single-button dialog drawn with the dialog_shadow style that closes when its ok text is
 * tapped. Errors from the click stream go to CrashReporter.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import app.dialog.BaseDialog;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

public class SpecialCourseDialog extends BaseDialog{

    @BindView(R.id.tv_ok)
    public TextView tv_ok;
    public Context dialogContext;
    @BindView(R.id.ivBg)
    public ImageView ivBg;

    public SpecialCourseDialog(Context context) {
        super(context, R.style.dialog_shadow);
        dialogContext = context;
    }

    @Override
    public void initViews() {
        // throttleFirst lets the first tap through and drops taps in the next 500 ms, so a burst
        // of taps triggers one dismiss.
        RxView.clicks(tv_ok)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> dismiss(), throwable -> CrashReporter.reportException(throwable));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_special_course;
    }
}
