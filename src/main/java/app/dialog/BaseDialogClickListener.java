/*
 * Click handler that dismisses its BaseDialog only while it is showing; BaseDialog installs one on
 * its content view.
 */
package app.dialog;

import android.view.View;

/**
 * 点击后关闭对话框的监听类
 */
public class BaseDialogClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    public BaseDialogClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
