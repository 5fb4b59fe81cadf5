/*
 * RxJava action that asks the course detail activity to run its course start check each time the
 * observed signal fires; the Void value is ignored.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartCallback implements Action1<Void> {

  public final CourseStartDetailActivity activity;

  public CourseStartCallback(CourseStartDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    this.activity.startCourseCheck();
  }
}
