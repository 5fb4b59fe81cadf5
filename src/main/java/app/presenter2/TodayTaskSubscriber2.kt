/*
 * Splits a today-task reply into three lists taken from coursesTask, coursesWord and
 * coursesRecommend, and always shows all three. A null reply or a missing section gives an empty
 * list. onNext never hides the loading dialog; onCompleted or onError does.
 */
package app.presenter2

import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TodayTask
import rx.Observer

class TodayTaskSubscriber2(private val presenter: MainIntelligentCoursePresenter) : Observer<TodayTask> {
    override fun onNext(todayTaskBean: TodayTask?) {
        var broadTaskList: List<TaskCourse> = emptyList()
        var wordTaskList: List<TaskCourse> = emptyList()
        var courseTaskList: List<TaskCourse> = emptyList()
        if (todayTaskBean != null) {
            val broadTask = todayTaskBean.coursesTask
            if (broadTask != null) {
                broadTaskList = broadTask.single
            }
            val wordTask = todayTaskBean.coursesWord
            if (wordTask != null) {
                wordTaskList = wordTask.single
            }
            val courseTask = todayTaskBean.coursesRecommend
            if (courseTask != null) {
                courseTaskList = courseTask.single
            }
            presenter.view.showTodayTaskCourse(broadTaskList, wordTaskList, courseTaskList)
        } else {
            presenter.view.showTodayTaskCourse(broadTaskList, wordTaskList, courseTaskList)
        }
    }

    /**
     * An error hides the dialog, shows the no-task state and then passes the throwable to the
     * view, so showTodayTaskCourse is not called on this path.
     */
    override fun onError(e: Throwable) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNoTaskCourses()
        presenter.view.onError2(e)
    }

    override fun onCompleted() {
        presenter.view.hideLoadingDialog()
    }
}
