/*
 * Click handler that closes SearchFriendActivity, hiding its soft keyboard first and then calling
 * finish.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.SearchFriendActivity;

public class SearchFriendCancelListener implements View.OnClickListener {
    public final SearchFriendActivity activity;

    public SearchFriendCancelListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
