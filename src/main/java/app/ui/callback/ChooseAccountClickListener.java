/*
 * On click, sends the activity's new open id, its old open id and the old account's user id,
 * turned into a string, to the presenter's showOrder.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChooseAccountActivity;

public class ChooseAccountClickListener implements View.OnClickListener {
  public final ChooseAccountActivity activity;

  public ChooseAccountClickListener(ChooseAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    this.activity.presenter.showOrder(this.activity.openId, this.activity.oldOpenId,
        String.valueOf(this.activity.oldAccount.getUser_id()));
  }
}
