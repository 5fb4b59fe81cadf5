/*
 * Task course contract that extends ErrorView. It shows a list of TaskCourse entries, or an empty
 * state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.TaskCourse;

import java.util.List;

public interface TaskCourseView extends ErrorView {
  void showTaskCourses(List<TaskCourse> taskCourses);
  void showTaskEmpty();
}
