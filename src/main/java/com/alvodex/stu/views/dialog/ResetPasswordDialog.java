package com.alvodex.stu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner dialog shown while a password reset request runs.
 */
public class ResetPasswordDialog extends Dialog {

    public ResetPasswordDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
