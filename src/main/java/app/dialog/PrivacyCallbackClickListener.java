package app.dialog;

import android.view.View;

import com.alvodex.stu.views.dialog.AlvodexPrivicayDialog;

/**
 * 不同意隐私政策: 关闭对话框并交给回调
 */
public class PrivacyCallbackClickListener implements View.OnClickListener {
    public final AlvodexPrivicayDialog dialog;

    public PrivacyCallbackClickListener(AlvodexPrivicayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onTrigger();
        }
    }
}
