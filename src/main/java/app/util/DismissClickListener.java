/*
 * Click handler that closes a CustomDialog if it is non-null and showing, then always opens the
 * member page through KindergartenMemberHelper.openMemberHtml for the stored activity.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import app.dialog.CustomDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final Activity activity;

    public DismissClickListener(CustomDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        KindergartenMemberHelper.openMemberHtml(activity);
    }
}
