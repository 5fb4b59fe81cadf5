/*
 * Click listener that dismisses the held MemberUpVipDialog on any click of the view it is attached
 * to.
 */
package app.dialog;

import android.view.View;

import com.alvodex.stu.views.dialog.MemberUpVipDialog;

/**
 * 点击事件处理
 */
public class MemberUpVipClickListener implements View.OnClickListener {

    public final MemberUpVipDialog dialog;

    public MemberUpVipClickListener(MemberUpVipDialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
