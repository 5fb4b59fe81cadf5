/*
 * Click handler that hides the keyboard, reads the new real name typed into etNewRealname and
 * passes it to the presenter's showMessage.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeRealnameActivity;

public class ChangeRealnameSubmitListener implements View.OnClickListener {
    public final ChangeRealnameActivity activity;

    public ChangeRealnameSubmitListener(ChangeRealnameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // The text is taken exactly as typed, with no trimming or empty check in this listener.
        String newRealname = activity.etNewRealname.getText().toString();
        activity.presenter.showMessage(newRealname);
    }
}
