/*
 * Text watcher for the English-name input that keeps the name at most 15 characters and
 * upper-cases a single lowercase first letter. Only afterTextChanged does work.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

public class EnglishNameWatcher implements TextWatcher {
    public final EnglishNameDialog dialog;
    public final BaseActivity activity;

    public EnglishNameWatcher(EnglishNameDialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Input over 15 characters is cut to the first 15, pushed back into the field and followed
        // by a tip; setText re-enters this watcher, but the length is then 15 and no further trim
        // happens.
        if (s.length() > 15) {
            s.delete(15, s.length());
            EnglishNameDialog.getNameInput(dialog).setText(s);
            activity.onTip(activity.getString(R.string.english_name_to_long));
        }
        // A lone lowercase letter such as "j" becomes "J"; the nested callback sees an uppercase
        // letter and stops.
        if (EnglishNameDialog.getNameInput(dialog).getText().length() == 1) {
            if (StringUtils.isAllLowerCase(EnglishNameDialog.getNameInput(dialog).getText())) {
                EnglishNameDialog.getNameInput(dialog).setText(EnglishNameDialog.getNameInput(dialog).getText().toString().toUpperCase());
            }
        }
        // Moves the cursor to the end, since setText would otherwise reset it.
        EnglishNameDialog.getNameInput(dialog).setSelection(s.length());
    }
}
