/*
 * Click handler that hides the keyboard, restarts the search through
 * SearchFriendActivity.startSearch and hides the no-result image.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

public class SearchFriendResetListener implements View.OnClickListener {
    public final SearchFriendActivity activity;

    public SearchFriendResetListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // startSearch is static and takes the activity as an explicit argument.
        SearchFriendActivity.startSearch(activity);
        activity.ivSearchNewFriendNoResult.setVisibility(View.GONE);
    }
}
