/*
 * Text watcher for the English name field that caps the text at 15 characters with a tip,
 * upper-cases a lone lowercase first letter, and then moves the cursor to the end.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.ChangeEnglishnameActivity;

public class EnglishNameWatcher implements TextWatcher{
    public EnglishNameWatcher(ChangeEnglishnameActivity activity){
        this.activity = activity;
    }

    public final ChangeEnglishnameActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: pasting 18 characters deletes positions 15 to 17, writes the trimmed text back
        // and shows the too-long tip. Because setText runs this watcher again, the nested call
        // sees 15 characters and does not trim a second time.
        if (s.length() > 15) {
            s.delete(15, s.length());
            activity.etEnglishName.setText(s);
            activity.onTip(activity.getString(R.string.english_name_to_long));
        }

        // Only a single all-lowercase character is changed, so typing "a" becomes "A" while
        // letters typed after it stay as typed.
        if (activity.etEnglishName.getText().length() == 1 &&
                StringUtils.isAllLowerCase(activity.etEnglishName.getText())) {
            EditText etEnglishName = activity.etEnglishName;
            etEnglishName.setText(etEnglishName.getText().toString().toUpperCase());
        }
        activity.etEnglishName.setSelection(s.length());
    }
}
