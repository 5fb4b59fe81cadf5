/*
 * Requests today's tasks and shows the recommended courses. setRefreshing subscribes to the
 * today-task stream and adds the subscription to a shared composite; loadMoreCourses clears that
 * composite, which cancels any request still running. The composite and the interactor are built
 * lazily, once per presenter.
 */
package app.presenter2

import app.contract.MainIntelligentCoursePersonalMoreContract
import app.core.speech.BasePresenter
import app.util.EventTracker
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TodayTask

class TodayTaskPresenter2(viewInterface: MainIntelligentCoursePersonalMoreContract.View)
  : BasePresenter(), MainIntelligentCoursePersonalMoreContract.Presenter {
  private val interactor by lazy(CourseInteractorFactory)
  val view = viewInterface
  private val compositeSubscription by lazy(CompositeSubscriptionFactory3)

  override fun loadMoreCourses() {
    // clear() unsubscribes the held subscriptions but leaves the composite usable, so later
    // refreshes can still add to it.
    compositeSubscription.clear()
  }

  override fun setRefreshing(setAnimation: Boolean) {
    // Without network nothing is requested or logged.
    if (!StudentApplication.checkNetwork()) return
    EventTracker.reportDebug("自主学习 今日任务弹框发生请求时")
    // Adding the subscription to the composite is what lets loadMoreCourses cancel this request.
    interactor.getTodayTask(setAnimation)
        .compose(ioTransformer())
        .subscribe(TodayTaskObserver(this))
        .let { compositeSubscription.add(it) }
  }

  fun showRecommendedCourses(todayTask: TodayTask) {
    // A task with no recommendations shows an empty list instead of null.
    var items: List<TaskCourse> = if (todayTask.coursesRecommend != null) todayTask.coursesRecommend.single else listOf()
    view.showMoreCourses(items)
  }
}
