package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChooseAccountActivity;

public class ChooseAccountClickListener2 implements View.OnClickListener {
  public final ChooseAccountActivity activity;

  public ChooseAccountClickListener2(ChooseAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Same request as ChooseAccountClickListener, but keeps the new account (card 1).
    this.activity.presenter.showOrder(this.activity.openId, this.activity.oldOpenId,
        String.valueOf(this.activity.newAccount.getUser_id()));
  }
}
