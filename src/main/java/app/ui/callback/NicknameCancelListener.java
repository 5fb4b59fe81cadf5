/*
 * Cancel button handler for the nickname screen: it hides the keyboard and then finishes the
 * activity, and it sends no nickname to the presenter.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeNicknameActivity;

public class NicknameCancelListener implements View.OnClickListener {
    public NicknameCancelListener(ChangeNicknameActivity activity){
        this.activity = activity;
    }

    public final ChangeNicknameActivity activity;

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
