/*
 * Shows a prompt with a start button and reports the stored test id when it is tapped. A caller
 * sets the id with setTestId and a callback with setDismissListener. A tap on the start text
 * closes the dialog and then passes the id on, while background taps do nothing.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.EventTracker;
import app.dialog.BaseDialog;

import java.util.concurrent.TimeUnit;

public class TestCourseDialog extends BaseDialog {
    @BindView(R.id.tv_start_speak)
    public TextView textView;
    @BindView(R.id.bg)
    public RelativeLayout vBg;
    /**
     * Stays null until setTestId is called, and the callback receives that null if the button is
     * tapped first.
     */
    public String testId;
    public OnTestSelectedListener listener;

    public TestCourseDialog(Context context) {
        super(context);
    }

    public void setDismissListener(OnTestSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // taps on the background are only consumed
        RxView.clicks(vBg)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(
                        aVoid -> {
                        },
                        Logger::reportThrowable);
        // Taps within 3 seconds of the first accepted one are dropped, so the callback fires once
        // per burst.
        RxView.clicks(textView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(
                        aVoid -> {
                            dismiss();
                            if (listener != null) {
                                listener.onTestSelected(testId);
                            }
                        },
                        Logger::reportThrowable);
    }

    public void setTestId(String testId) {
        // Each id received is logged, and a null one shows as the text null.
        EventTracker.reportDebug("测验弹框获取到的测验的id "+testId);
        this.testId = testId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_test_course;
    }

    public interface OnTestSelectedListener {
        void onTestSelected(String testId);
    }
}
