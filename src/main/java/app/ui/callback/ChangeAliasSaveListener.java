/*
 * Click handler for saving an alias: it hides the keyboard, then copies the edited text into the
 * activity's newAlias field.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

public class ChangeAliasSaveListener implements View.OnClickListener {
    public final ChangeAliasActivity activity;

    public ChangeAliasSaveListener(ChangeAliasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.newAlias = activity.etChangeAlias.getText().toString();
        // The alias is sent to the presenter's updateTitlePair together with changeAliasId.
        activity.aliasPresenter.updateTitlePair(activity.changeAliasId, activity.newAlias);
    }
}
