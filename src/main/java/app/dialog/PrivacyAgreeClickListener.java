package app.dialog;

import android.view.View;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.views.dialog.AlvodexPrivicayDialog;

/**
 * 同意隐私政策: 勾选后记下同意并关闭, 未勾选时只提示
 */
public class PrivacyAgreeClickListener implements View.OnClickListener {
    public final AlvodexPrivicayDialog dialog;

    public PrivacyAgreeClickListener(AlvodexPrivicayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.checkBox.isChecked()) {
            dialog.activity.onTip("请先阅读并勾选同意《用户协议》和《隐私政策》");
            return;
        }
        PreferenceU.getInstance(dialog.activity).saveBoolean("isShowAlvodexPrivacyDialog", true);
        dialog.dismiss();
    }
}
