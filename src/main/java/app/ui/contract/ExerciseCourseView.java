/*
 * Exercise course contract that extends ErrorView, with one callback that renders an
 * ExerciseCourseDetail.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ExerciseCourseDetail;

public interface ExerciseCourseView extends ErrorView {
  /**
   * 显示习题课的信息
   *
   * @param data
   */
  void showExerciseCourse(ExerciseCourseDetail data);
}
