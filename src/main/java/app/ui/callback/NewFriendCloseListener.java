/*
 * Click listener that closes the new friend application screen by finishing its activity, whatever
 * view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.NewFriendApplyActivity;

public class NewFriendCloseListener implements View.OnClickListener {
  public final NewFriendApplyActivity activity;

  public NewFriendCloseListener(NewFriendApplyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    this.activity.finish();
  }
}
