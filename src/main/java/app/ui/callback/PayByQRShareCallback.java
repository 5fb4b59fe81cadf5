/*
 * Share listener for the QR payment screen. On cancel or error it reopens the activity's share
 * helper popup, centered horizontally on the window's decor view, but only while the activity is
 * alive. On success it reuses the activity's kickOutDialog or creates it first, configures it as a
 * success notice carrying the share summary, and shows it. The dialog's button dismisses it and
 * finishes activities matched by the name .PayOrderActivity; start events are ignored.
 */
package app.ui.callback;

import android.view.Gravity;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.activity.PayByQRActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;

public class PayByQRShareCallback implements UMShareListener {
    public final PayByQRActivity activity;

    public PayByQRShareCallback(PayByQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Returning early when the activity is not alive keeps the popup from being attached to a
        // window that may be gone.
        if (!activity.isActivityAlive()) {
            return;
        }
        PayByQRActivity.getShareHelper(activity).showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (!activity.isActivityAlive()) {
            return;
        }
        PayByQRActivity.getShareHelper(activity).showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The dialog is created once and kept on the activity, so repeated successes reconfigure
        // and reshow the same instance.
        if (activity.kickOutDialog == null) {
            activity.kickOutDialog = new SingleButtonDialog(activity.activity);
        }
        // With click-to-dismiss and outside-touch dismissal both off, the button listener is what
        // closes this dialog.
        activity.kickOutDialog
                .setClickToDismiss(false)
                .setTitleText(activity.getString(R.string.pay_by_share_success))
                .setMessageText(PayByQRActivity.getShareSummary(activity))
                .setDismissOnTouchOutside(false).setAnimationOffset(700).setAnimationType(AnimationType.Slidetop).
                setButtonText((CharSequence) activity.getString(R.string.got_it))
                .setButtonClickListener(view -> {
                    // The dialog is dismissed first, then the payment order activities are
                    // finished.
                    activity.kickOutDialog.dismiss();
                    StudentApplication.getInstance().finishActivitiesByName(".PayOrderActivity");
                });
        activity.kickOutDialog.show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }
}
