/*
 * Click listener for SlideDialog's tap-to-close area: it dismisses the dialog through dialogRef
 * when that reference is set and showing.
 */
package app.dialog;

import android.view.View;

/**
 * 点击事件处理
 */
public class SlideDialogClickListener implements View.OnClickListener {

    public final SlideDialog dialog;

    public SlideDialogClickListener(SlideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.dialogRef != null && this.dialog.dialogRef.isShowing()) {
            this.dialog.dialogRef.dismiss();
        }
    }
}
