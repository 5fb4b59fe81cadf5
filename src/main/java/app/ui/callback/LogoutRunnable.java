/*
 * Runnable that posts a NameHolder carrying "logout" on the shared Otto event bus when it runs, so
 * every subscriber registered for that event type receives it.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.PersonInfoActivity;

import app.event.NameHolder;

public class LogoutRunnable implements Runnable {

  public final PersonInfoActivity activity;

  public LogoutRunnable(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    OttoManager.getInstance().post(new NameHolder("logout"));
  }
}
