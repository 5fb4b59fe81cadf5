/*
 * Dialog listener that keeps one schedule item together with its list activity. When the user taps
 * the know button, it asks the activity's presenter to enter that specific class.
 */
package app.ui.callback;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.activity.ForeignCourseListActivity;

import app.util.ReceiveCourseDialog;

public class ForeignCourseItemCallback implements ReceiveCourseDialog.DialogListener {
  public final ForeignCourseListActivity activity;
  public final FamousClassBean.ClassSchedule.ClassScheduleItem item;

  public ForeignCourseItemCallback(ForeignCourseListActivity activity, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
    this.activity = activity;
    this.item = item;
  }

  @Override public void onKnowClick() {
    ForeignCourseListActivity.getPresenter(activity).enterClass(item);
  }
}
