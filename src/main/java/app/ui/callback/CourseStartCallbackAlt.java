package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import u.d.b_2;

public class CourseStartCallbackAlt implements b_2<Void> {

  public final CourseStartDetailActivity activity;

  public CourseStartCallbackAlt(CourseStartDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Behaves the same as CourseStartCallback: the value is ignored and the course check starts.
   */
  @Override public void call(Void aVoid) {
    CourseStartDetailActivity.startCourseCheckOf(this.activity);
  }
}
