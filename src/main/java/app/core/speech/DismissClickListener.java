/*
 * Runs the wrapped click listener first, if one was given, and then always dismisses the
 * activity's kick-out dialog.
 */
package app.core.speech;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseActivity;

public class DismissClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final View.OnClickListener listener;

    public DismissClickListener(BaseActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        activity.kickOutDialog.dismiss();
    }
}
