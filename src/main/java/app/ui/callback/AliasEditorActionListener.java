/*
 * Turns the keyboard's Done action or an Enter key press in the alias field into an alias update:
 * it hides the keyboard, stores the typed text on the activity, and sends it to the alias
 * presenter with the activity's alias id.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

public class AliasEditorActionListener implements TextView.OnEditorActionListener {

    public final ChangeAliasActivity activity;

    public AliasEditorActionListener(ChangeAliasActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on ACTION_DOWN, so one key press triggers one update and not a second
        // one on key up.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.hideKeyboard();
            activity.newAlias = activity.etChangeAlias.getText().toString();
            activity.aliasPresenter.updateTitlePair(activity.changeAliasId, activity.newAlias);
            // Returning true consumes the action, so the text view does not apply its own default
            // handling.
            return true;
        }
        return false;
    }
}
