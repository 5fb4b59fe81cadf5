package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import u.d.b_2;

public class CourseStartCallback implements b_2<Void> {

  public final CourseStartDetailActivity activity;

  public CourseStartCallback(CourseStartDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The emitted value is ignored. Every emission starts the course check.
   */
  @Override public void call(Void aVoid) {
    CourseStartDetailActivity.startCourseCheckOf(this.activity);
  }
}
