/*
 * Shows today's single word courses for HomeCoursePresenter with the first course dropped; a null
 * task, a null course bean, or fewer than two courses shows the empty state.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;

import java.util.List;

import rx.Subscriber;

public class TodayTaskSubscriber5 extends Subscriber<TodayTask> {

  public final HomeCoursePresenter presenter;

  public TodayTaskSubscriber5(HomeCoursePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {
    presenter.view.hideLoadingDialog();
  }

  @Override
  public void onError(Throwable e) {
    presenter.view.hideLoadingDialog();
    // An error hides loading and shows the empty state.
    presenter.view.showTaskEmpty();
  }

  @Override
  public void onNext(TodayTask task) {
    if (task != null) {
      CoursesTaskBean tasks = task.getCoursesWord();
      if (tasks != null) {
        List<TaskCourse> taskCourses = tasks.getSingle();
        // 跳过第一个课程
        if (ListU.notEmpty(taskCourses) && taskCourses.size() > 1) {
          // subList is a view backed by the original list: three courses give courses two and
          // three.
          taskCourses = taskCourses.subList(1, taskCourses.size());
          presenter.view.showTaskCourses(taskCourses);
        } else {
          presenter.view.showTaskEmpty();
        }
      } else {
        presenter.view.showTaskEmpty();
      }
    } else {
      presenter.view.showTaskEmpty();
    }
  }
}
