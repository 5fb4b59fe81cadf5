/*
 * Behaves like CourseStartCallback: each emission triggers the activity's course start check, and
 * the emitted Void value is ignored.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartCallbackAlt implements Action1<Void> {

  public final CourseStartDetailActivity activity;

  public CourseStartCallbackAlt(CourseStartDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    this.activity.startCourseCheck();
  }
}
