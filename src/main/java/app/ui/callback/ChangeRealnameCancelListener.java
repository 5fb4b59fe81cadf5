/*
 * Click handler that closes ChangeRealnameActivity, hiding its soft keyboard first and then
 * calling finish.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeRealnameActivity;

public class ChangeRealnameCancelListener implements View.OnClickListener {
    public final ChangeRealnameActivity activity;

    public ChangeRealnameCancelListener(ChangeRealnameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
