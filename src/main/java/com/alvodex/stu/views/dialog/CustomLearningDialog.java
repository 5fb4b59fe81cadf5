/*
 * Shows a learning-setup prompt with three click streams, each throttled to 500 ms. The start
 * button forwards to an optional caller-supplied listener, the outer group dismisses the dialog,
 * and the centre area swallows its taps. Errors from any stream go to Logger.reportThrowable.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.dialog.BaseDialog;

import java.util.concurrent.TimeUnit;

public class CustomLearningDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.btn_start_setting)
    public Button btnStart;
    public View.OnClickListener clickListener;

    public CustomLearningDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_learn;
    }

    @Override
    public void initViews() {
        bindEvents();
    }

    private void bindEvents() {
        // throttleFirst passes the first click and drops the rest within 500 ms. Taps at 0, 200
        // and 600 ms deliver 0 and 600.
        RxView.clicks(btnStart)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The dialog is not dismissed here. With no listener set, a start tap has no
                    // effect.
                    if (clickListener != null) {
                        clickListener.onClick(btnStart);
                    }
                }, Logger::reportThrowable);

        // findViewById runs only after the content view exists, which initViews relies on.
        RxView.clicks(findViewById(R.id.rl_group))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    dismiss();
                }, Logger::reportThrowable);

        // Clicks on the centre area do nothing
        RxView.clicks(findViewById(R.id.rl_group_center))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {

                }, Logger::reportThrowable);
    }

    /**
     * Can be set before or after show, because the click lambda reads the field at click time.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
