/*
 * Reacts to the English-name dialog on the teacher comment screen. Dismissing the dialog reloads
 * tag details for the activity's work order, and confirming it passes the old and new names to the
 * presenter for submission.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CommentTeacherActivity;

import app.util.EnglishNameDialog;

public class CommentTeacherCallback implements EnglishNameDialog.NameListener {
  public final CommentTeacherActivity activity;

  public CommentTeacherCallback(CommentTeacherActivity activity) {
    this.activity = activity;
  }

  @Override public void onDismissed(String text) {
    this.activity.presenter.loadTagDetail(CommentTeacherActivity.getWorkOrderId(this.activity));
  }

  @Override public void onConfirmed(String oldText, String text) {
    activity.presenter.submitEnglishName(oldText, text);
  }
}
