/*
 * Clear button handler for friend search. It empties the search text in place, then hides the
 * keyboard.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

public class SearchFriendClearListener implements View.OnClickListener {

    public final SearchFriendActivity activity;

    public SearchFriendClearListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing the Editable notifies any text watchers on the field.
        activity.etSearch.getText().clear();
        activity.hideKeyboard();
    }
}
