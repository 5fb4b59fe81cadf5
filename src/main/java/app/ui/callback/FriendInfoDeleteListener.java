package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvodex.stu.ui.activity.FriendInfoActivity;

/**
 * Confirms a friend deletion: dismisses the dialog, returns the shown user to the caller under the
 * delete_friend extra with RESULT_OK, and closes the screen.
 */
public class FriendInfoDeleteListener implements View.OnClickListener {
    public final FriendInfoActivity activity;

    public FriendInfoDeleteListener(FriendInfoActivity friendInfoActivity) {
        this.activity = friendInfoActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        Intent resultData = new Intent();
        resultData.putExtra("delete_friend", FriendInfoActivity.getUser(activity));
        // The result is set before finish, since a result set after finishing is not delivered to
        // the caller.
        activity.setResult(Activity.RESULT_OK, resultData);
        activity.finish();
    }
}
