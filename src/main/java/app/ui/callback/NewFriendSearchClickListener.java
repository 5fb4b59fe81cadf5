/*
 * Click listener on the new friend application screen that opens the friend search screen through
 * the activity's launch helper, whatever view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.NewFriendApplyActivity;
import com.alvodex.stu.ui.activity.SearchFriendActivity;

public class NewFriendSearchClickListener implements View.OnClickListener {
  public final NewFriendApplyActivity activity;

  public NewFriendSearchClickListener(NewFriendApplyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    NewFriendApplyActivity.launch(activity, SearchFriendActivity.class);
  }
}
