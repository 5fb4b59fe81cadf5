/*
 * Click handler for the alias screen's cancel action: it closes the soft keyboard, then finishes
 * the activity without saving anything.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

public class ChangeAliasCancelListener implements View.OnClickListener {
    public final ChangeAliasActivity activity;

    public ChangeAliasCancelListener(ChangeAliasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
