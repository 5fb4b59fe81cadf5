/*
 * Confirm handler for the famous-course entry dialog. It starts the course check for the course
 * info of the item held by the given ForeignCourseCallback2, using that holder's activity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ForeignCourseListActivity;

import app.util.FamousCourseEnterDialog;

public class ForeignCourseCallback implements FamousCourseEnterDialog.FamousCourseListener {
  public final ForeignCourseCallback2 holder;

  public ForeignCourseCallback(ForeignCourseCallback2 holder) {
    this.holder = holder;
  }

  @Override public void onConfirm() {
    ForeignCourseListActivity.openCourseCheck(holder.activity, holder.item.getCourseInfo());
  }
}
