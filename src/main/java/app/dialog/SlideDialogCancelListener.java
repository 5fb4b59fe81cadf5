/*
 * Click listener that closes the dialog held in a SingleButtonDialog's dialog field, skipping it
 * when that field is null or the dialog is not showing.
 */
package app.dialog;

import android.view.View;

/**
 * 按钮事件处理
 */
public class SlideDialogCancelListener implements View.OnClickListener {

    public final SingleButtonDialog dialog;

    public SlideDialogCancelListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}
