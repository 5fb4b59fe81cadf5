/*
 * Shows a one-button notice. A throttled tap on the button dismisses the dialog and then notifies
 * an optional listener, passing the button as the clicked view.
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

public class FreeExperienceCourseDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.btn_iknow)
    public Button btnIknow;
    public View.OnClickListener clickListener;

    public FreeExperienceCourseDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_free_experience_course;
    }

    @Override
    public void initViews() {
        bindEvents();
    }

    private void bindEvents() {
        // Clicks within 500 ms of a passed click are dropped, so a double tap dismisses once and
        // notifies once.
        RxView.clicks(btnIknow)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The dismiss comes first, so the listener runs after the dialog has started
                    // closing.
                    dismiss();
                    if (clickListener != null) {
                        clickListener.onClick(btnIknow);
                    }
                }, Logger::reportThrowable);
    }

    /**
     * A null listener is allowed; the dialog then only dismisses.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
