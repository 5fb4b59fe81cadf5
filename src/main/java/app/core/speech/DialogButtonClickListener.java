/*
 * Dialog button handler for a BaseCountDataActivity: it dismisses the dialog, lets the optional
 * exit callback react through onCancel, and then ends the session through finishLearning.
 */
package app.core.speech;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseCountDataActivity;

public class DialogButtonClickListener implements View.OnClickListener {
    public final BaseCountDataActivity activity;
    public final BaseCountDataActivity.ExitCallback listener;

    public DialogButtonClickListener(BaseCountDataActivity activity, BaseCountDataActivity.ExitCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();

        if (listener != null) {
            listener.onCancel();
        }
        activity.finishLearning();
    }
}
