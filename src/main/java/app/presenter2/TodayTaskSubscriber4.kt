/*
 * Splits a TodayTask into course, word and recommended task lists for MainCoursePresenter's view.
 * Each list comes from its group's single field and stays empty when that group or the whole task
 * is null, so showTaskCourses runs once per item. Completion hides the loading dialog. An error
 * hides it, shows the task error and reports the error.
 */
package app.presenter2

import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TodayTask
import rx.Observer

class TodayTaskSubscriber4(val presenter: MainCoursePresenter):Observer<TodayTask>{
    override fun onNext(t: TodayTask?) {
        var courseTasks: List<TaskCourse> = emptyList()
        var wordTasks: List<TaskCourse> = emptyList()
        var recommendTasks: List<TaskCourse> = emptyList()
        if (t != null) {
            if (t.coursesTask != null) {
                // Example: a task with only coursesWord set gives empty course and recommended
                // lists and a filled word list.
                courseTasks = t.coursesTask.single
            }
            if (t.coursesWord != null) {
                wordTasks = t.coursesWord.single
            }
            if (t.coursesRecommend != null) {
                recommendTasks = t.coursesRecommend.single
            }
            presenter.view.showTaskCourses(courseTasks, wordTasks, recommendTasks)
        } else {
            presenter.view.showTaskCourses(courseTasks, wordTasks, recommendTasks)
        }
    }

    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        presenter.view.showTaskError()
        presenter.view.onError2(e)
    }

}
