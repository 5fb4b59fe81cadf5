/*
 * Click listener that closes the about screen by finishing its activity, whatever view was
 * clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.AboutUsActivity;

public class AboutUsCloseListener implements View.OnClickListener {
  public final AboutUsActivity activity;

  public AboutUsCloseListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    this.activity.finish();
  }
}
