/*
 * Save button handler for the nickname screen; it hides the keyboard and passes the typed
 * nickname, together with the current user info, to the presenter.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeNicknameActivity;

public class NicknameSaveListener implements View.OnClickListener {
    public NicknameSaveListener(ChangeNicknameActivity activity){
        this.activity = activity;
    }

    public final ChangeNicknameActivity activity;

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        String nickname = activity.etNewNickname.getText().toString();
        // When there is no user info, the click ends after the keyboard is hidden, and the text
        // that was read is dropped.
        if (ChangeNicknameActivity.getUserInfo(activity) == null) {
            return;
        }
        activity.presenter.onAnswerSet(nickname, ChangeNicknameActivity.getUserInfo(activity));
    }
}
