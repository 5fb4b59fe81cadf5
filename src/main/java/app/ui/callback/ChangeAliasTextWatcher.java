/*
 * Shows the header's right button only while the alias field holds text, so an empty alias is
 * never offered for saving.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

public class ChangeAliasTextWatcher implements TextWatcher {
    public final ChangeAliasActivity activity;

    public ChangeAliasTextWatcher(ChangeAliasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit: typing "a" shows the button, and deleting back to zero length hides
        // it with GONE, which also frees its layout space.
        if (s.length() > 0) {
            activity.btnHeaderRight.setVisibility(View.VISIBLE);
        } else {
            activity.btnHeaderRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
