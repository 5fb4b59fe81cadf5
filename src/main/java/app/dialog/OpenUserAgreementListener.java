package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.views.dialog.AlvodexPrivicayDialog;

/**
 * 打开用户协议页面
 */
public class OpenUserAgreementListener implements View.OnClickListener {
    public final AlvodexPrivicayDialog dialog;

    public OpenUserAgreementListener(AlvodexPrivicayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bundle arg = new Bundle();
        arg.putString("html_url", "https://www.lumen.example/lumen-class/agreement/index.html");
        dialog.activity.startActivity(HtmlActivity.class, arg, false);
    }
}
