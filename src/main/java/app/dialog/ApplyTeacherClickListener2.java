/*
 * Click handler that closes its ApplyTeacherDialog2 when that dialog's dialog field is set and
 * currently showing; otherwise a click does nothing.
 */
package app.dialog;

import android.view.View;

/**
 * 点击后关闭对话框的监听类
 */
public class ApplyTeacherClickListener2 implements View.OnClickListener {
    public final ApplyTeacherDialog2 dialog;

    public ApplyTeacherClickListener2(ApplyTeacherDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}
