/*
 * Text watcher on the friend search field that shows the clear button while the field holds text
 * and hides it when the field is empty.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

public class SearchFriendTextWatcher implements TextWatcher {
    public final SearchFriendActivity activity;

    public SearchFriendTextWatcher(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, including deletions, so removing the last character hides the
        // button at once.
        if (s.length() > 0) {
            activity.ibSearchClear.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            activity.ibSearchClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
