/*
 * Handles the more button of the second receive dialog. It opens HtmlActivity with a bundle whose
 * html_type is 41.
 */
package app.ui.callback;

import android.os.Bundle;

import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;

import app.util.SecondReceiveDialog;

public class LearnResultHtmlCallback implements SecondReceiveDialog.ReceiveListener {

  public final LearnResultMircoOnlineActivity activity;

  public LearnResultHtmlCallback(LearnResultMircoOnlineActivity activity) {
    this.activity = activity;
  }

  @Override public void onMoreClick() {
    Bundle bundle = new Bundle();
    bundle.putInt("html_type", 41);
    activity.startActivity(HtmlActivity.class, bundle);
  }

}
