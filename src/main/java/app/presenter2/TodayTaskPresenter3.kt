/*
 * Presenter for the personal course screen. It loads today's task, language items and a semester
 * report through StudentCourseApi and passes the results to the contract view. Rx requests are
 * tracked in compositeSubscription, which loadTaskCourses clears, while the report uses a
 * callback. showTodayTask turns the three optional task groups into lists and uses an empty list
 * for any missing group, so the view always gets three non-null lists.
 */
package app.presenter2

import app.api.course.StudentCourseApi
import app.contract.MainIntelligentCoursePersonalContract
import app.core.speech.BasePresenter
import app.util.EventTracker
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.CoursesTaskBean
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TodayTask
import rx.Observer
import rx.subscriptions.CompositeSubscription

class TodayTaskPresenter3 (viewInterface:MainIntelligentCoursePersonalContract.ContractView) : BasePresenter(), MainIntelligentCoursePersonalContract.Presenter{

    override fun loadTaskCourses() {
        // Only cancels outstanding Rx requests; it loads nothing.
        compositeSubscription.clear()
    }

    override fun loadReport() {
        interactor.loadSemesterCourseReport(CourseReportCallback4(this@TodayTaskPresenter3))
    }

    private fun showTodayTask(todayTask: TodayTask) {
        // Each group maps to its single list, or to an empty list when absent; for example, a task
        // with only coursesWord set gives ([], words, []).
        val levelDegree: List<TaskCourse>
        if (todayTask.coursesTask != null) {
            levelDegree = todayTask.coursesTask.single
        } else {
            levelDegree = listOf()
        }

        val coursesWord: CoursesTaskBean? = todayTask.coursesWord
        val coursesWords: List<TaskCourse>
        if (coursesWord != null) {
            coursesWords = coursesWord.single
        } else {
            coursesWords = listOf()
        }

        val coursesRecommend: CoursesTaskBean? = todayTask.coursesRecommend
        val recommends: List<TaskCourse>
        if (coursesRecommend != null) {
            recommends = coursesRecommend.single
        } else {
            recommends = emptyList()
        }
        view.showTaskCourses(levelDegree, coursesWords, recommends)
    }


    override fun loadLanguageItems() {
        // Returns silently when offline, before any dialog is shown.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时")
        view.showLoadingDialog("")
        compositeSubscription.add(interactor.loadTodayTask(false)
                .compose(ioTransformer())
                .subscribe(object : Observer<TodayTask?> {
                    // A null emission gives the view three empty lists instead of failing.
                    override fun onNext(todayTask: TodayTask?) {
                        if (todayTask != null) {
                            showTodayTask(todayTask)
                        } else {
                            view.showTaskCourses(listOf(), listOf(), listOf())
                        }
                    }

                    // The dialog must be hidden here too, because in Rx onCompleted is not called
                    // after onError.
                    override fun onError(e: Throwable) {
                        view.hideLoadingDialog()
                        view.showTaskCourses(listOf(), listOf(), listOf())
                        view.onError2(e)
                    }

                    override fun onCompleted() {
                        // Hides the dialog only at completion, after the last onNext.
                        view.hideLoadingDialog()
                    }
                }))
    }

    override fun loadMoreCourses() {
        if (!StudentApplication.checkNetwork()) {
            return
        }
        // Results go to LanguageSingleItemObserver; no loading dialog is shown for this request.
        compositeSubscription.add(interactor.loadLanguageSingleItems()
                .compose(ioTransformer())
                .subscribe(LanguageSingleItemObserver(this@TodayTaskPresenter3)))
    }


    /**
     * Set in init from the constructor argument.
     */
    val view: MainIntelligentCoursePersonalContract.ContractView

    init {
        this.view = viewInterface
    }

    /**
     * Lazy, so the API object and the subscription container are created on the first request.
     */
    private val interactor: StudentCourseApi by lazy { StudentCourseApi() }
    private val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }
}
