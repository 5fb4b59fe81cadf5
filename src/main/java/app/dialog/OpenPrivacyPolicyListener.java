package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.views.dialog.AlvodexPrivicayDialog;

/**
 * 打开隐私政策页面
 */
public class OpenPrivacyPolicyListener implements View.OnClickListener {
    public final AlvodexPrivicayDialog dialog;

    public OpenPrivacyPolicyListener(AlvodexPrivicayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bundle arg = new Bundle();
        arg.putString("html_url", "http://www.lumen.example/policy.html");
        arg.putString("html_vip_title", "LUMEN 隐私政策");
        dialog.activity.startActivity(HtmlActivity.class, arg, false);
    }
}
