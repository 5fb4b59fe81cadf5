/*
 * Click handler that closes a CustomDialog and then reports a cancel. The dialog is dismissed only
 * when it is non-null and still showing.
 */
package app.util;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.dialog.CustomDialog;

public final class DismissCallbackClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final BaseCourseFragment.ActionCallback callback;

    public DismissCallbackClickListener(CustomDialog dialog, BaseCourseFragment.ActionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // onCancel runs on every click, even when the dialog was null or already hidden.
        callback.onCancel();
    }
}
