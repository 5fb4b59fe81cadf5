/*
 * Presenter for the main course screen. Each load or action calls CourseApiClient and passes the
 * result to a callback or subscriber that holds this presenter and updates the view. Observable
 * requests go through ioTransformer and into one lazily created CompositeSubscription, which
 * unsubscribe cancels. Requests made with callbacks, for the course report and course details, are
 * not tracked there.
 */
package app.presenter2

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import app.api.course.CourseApiClient
import app.contract.MainCourseContract
import app.util.EventTracker
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MainCoursePresenter(val view: MainCourseContract.MainCourseView) : SchoolSeriesPresenter(view), MainCourseContract.MainCoursePresenter {

    val interactors: CourseApiClient by lazy { CourseApiClient() }
    val compositeSubscription: CompositeSubscription by lazy(CompositeSubscriptionSupplier2)


    override fun unsubscribe() {
        compositeSubscription.unsubscribe()
    }

    override fun loadTodayTaskDialog() {

        // Without a network connection the today-task request is skipped, and the view gets no
        // callback at all.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时")
        val subscription = interactors.getTodayTask(false).compose(ioTransformer()).subscribe(TodayTaskSubscriber4(this))
        compositeSubscription.add(subscription)
    }

    override fun loadCourseList() {
        // This request takes a callback, not an observable, so it is not added to
        // compositeSubscription and unsubscribe does not cancel it.
        interactors.getSemesterCourseReport(CourseReportCallback2(this))
    }

    override fun loadCourses() {
        val subscription = interactors.getFamousClassData().compose(ioTransformer()).subscribe(FamousClassSubscriber3(this))
        compositeSubscription.add(subscription)
    }

    override fun loadWordCourses() {
        val subscription = interactors.getIntensifyExercise().compose(ioTransformer()).subscribe(ExerciseCourseSubscriber(this))
        compositeSubscription.add(subscription)
    }

    override fun loadRecommendCourses() {
        val subscription = interactors.getLanguageSingleItems().compose(ioTransformer()).subscribe(LanguageItemsSubscriber(this))
        compositeSubscription.add(subscription)
    }

    override fun loadCoursesByGrade(grade: ArrayList<String>) {
        // Each source has its own onErrorResumeNext fallback, so a failed request is replaced by
        // the fallback's observable instead of ending the zip. The zip waits for one item from
        // each source before StudentIdentityPagesZipper combines them.
        val memberInfo = interactors.getNewMemberInfo().onErrorResumeNext(UserNewIdentityFallback)
        val pageSummary = interactors.getPageSummary3(grade).onErrorResumeNext(IntelligentCourseHttpRecovery)
        // Errors that still reach the zipped stream go to IntelligentCourseLoadErrorAction instead
        // of the subscriber.
        val subscription = Observable.zip(memberInfo, pageSummary, StudentIdentityPagesZipper).compose(ioTransformer()).subscribe(StudentIdentityPagesSubscriber(this), IntelligentCourseLoadErrorAction(this))
        compositeSubscription.add(subscription)
    }

    override fun fetchCourseDetail(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        // Sends the same receiveCourseType request as loadCourseDetail, but the reply is handled
        // by ReceiveCourseItemCallback.
        interactors.receiveCourseType(courseType, ReceiveCourseItemCallback(this, detailBean))
    }

    override fun joinClass(course: FamousClassBean.ClassSchedule.ClassScheduleItem, showResult:Boolean) {
        view.showLoadingDialog("")
        // The check-in sends the chosen item's class, type, group and room ids. showResult is
        // passed on to FamousClassCheckObserver2.
        val subscription = interactors
                ?.famousClassCheckIn(course.classId, course.classType, course.classGroupId, course.classRoomId)?.compose(ioTransformer())
                ?.subscribe(FamousClassCheckObserver2(this, course,showResult))
        compositeSubscription.add(subscription)
    }

    override fun loadCourseDetail(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        // ReceiveCourseCallback5 hides this dialog on every reply, whether it succeeds or fails.
        interactors.receiveCourseType(courseType, ReceiveCourseCallback5(this, detailBean))
    }

}
