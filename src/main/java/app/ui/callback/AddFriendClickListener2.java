/*
 * Closes the add-friend screen when the bound view is clicked, hiding the soft keyboard first.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.AddFriendActivity;

public class AddFriendClickListener2 implements View.OnClickListener {
    public final AddFriendActivity activity;

    public AddFriendClickListener2(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden while the activity still holds focus, before finish starts
        // tearing it down.
        activity.hideKeyboard();
        activity.finish();
    }
}
