/*
 * Presenter for the main intelligent-course screen. Each method starts one request through the
 * lazily created ModelFactory and routes the result to a dedicated subscriber, action or callback
 * that updates the view. Rx requests go through ioTransformer and are added to one
 * SubscriptionListFactory2 so that cancelRequests can clear them. Callback-based requests
 * (balance, course detail, clearFresh and both receive methods) are not added to it. Course
 * detail, checkIn and both receive methods show a loading dialog before the request.
 */
package app.presenter2

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import app.contract.MainIntelligentCourseContract
import app.util.EventTracker
import app.util.Logger

class MainIntelligentCoursePresenter(viewInterface: MainIntelligentCourseContract.View) : SchoolSeriesPresenter(viewInterface), MainIntelligentCourseContract.Presenter {
    val view: MainIntelligentCourseContract.View = viewInterface
    /**
     * Created on first use, and every request below goes through this one instance.
     */
    val interactors by lazy { ModelFactory() }
    /**
     * Collects each Rx subscription started here. add and clear are the only calls this class
     * makes on it.
     */
    val compositeSubscription by lazy { SubscriptionListFactory2() }

    fun gradeNameAt(i: Int): String {
        return getString2(i)
    }

    override fun getResourceImage() {
        val freeResource = interactors.getResourceImage().compose(ioTransformer()).subscribe(FreeResourceImageSubscriber(this))
        compositeSubscription.add(freeResource)
    }

    override fun getKnowledge() {
        val textBookSummary = interactors.getTextBookSummary().compose(ioTransformer()).subscribe(TextBookListSubscriber(this))
        compositeSubscription.add(textBookSummary)
    }

    /**
     * Without a network the method returns before any request, so the view gets no today-task
     * callback at all.
     */
    override fun getTodayTaskCourse() {
        if (!StudentApplication.checkNetwork()) {
            return
        }
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时")
        val todayTask = interactors.getTodayTask(false)
                .compose(ioTransformer())
                .subscribe(TodayTaskSubscriber2(this))
        compositeSubscription.add(todayTask)
    }

    /**
     * Joins the grades with commas, so ["3","4","5"] becomes "3,4,5". A single grade gives that
     * grade alone, and an empty list gives an empty parameter.
     */
    override fun getIntelligentCourse(grade: ArrayList<String>) {
        var gradeParam = ""
        for (i in grade.indices) {
            if (i == grade.size - 1) {
                gradeParam += grade[i]
                break
            }
            gradeParam += grade[i] + ","
        }
        Logger.logInfo("--- gradeParam $gradeParam")
        // doOnError runs KnowledgeHttpErrorAction as a side effect only, and the same error still
        // reaches KnowledgeErrorAction at subscribe.
        val knowledgeSubscription = interactors.requestKnowledge(gradeParam)
                .doOnError(KnowledgeHttpErrorAction)
                .compose(ioTransformer())
                .subscribe(TeachingMaterialKnowledgeAction(this), KnowledgeErrorAction)
        compositeSubscription.add(knowledgeSubscription)
    }

    /**
     * Clears only what was added to compositeSubscription, so the callback-based requests are not
     * registered there.
     */
    override fun cancelRequests() {
        compositeSubscription.clear()
    }

    override fun loadReportByType(type: String) {
        val receiveWelfare = interactors.clickWelfareTag(type).compose(ioTransformer())
                .subscribe(FreeReceiveReportSubscriber(this, type))
        compositeSubscription.add(receiveWelfare)
    }

    /**
     * This callback request is not added to compositeSubscription.
     */
    override fun getBalance() {
        interactors.getSemesterCourseReport(CourseReportCallback6(this))
    }

    override fun getFamousClassData() {
        val course = interactors.getFamousClassDataToday().compose(ioTransformer())
                .subscribe(FamousClassSubscriber4(this))
        compositeSubscription.add(course)
    }

    override fun getStudentIdentity() {
        val student = interactors.getNewMemberInfo().compose(ioTransformer())
                .subscribe(StudentIdentityAction(this), MembershipErrorAction(this))
        compositeSubscription.add(student)
    }

    override fun getGradeKnowledge() {
        // ListLoadErrorAction runs first on an error, and then KnowledgeDataErrorAction handles
        // the same error at the subscriber.
        val natural = interactors.getTutorNatural2().doOnError(ListLoadErrorAction(this)).compose(ioTransformer())
                .subscribe(TutorNaturalListAction(this), KnowledgeDataErrorAction(this))
        compositeSubscription.add(natural)
    }

    override fun getFreeState() {
        val tags = interactors.getWelfareFree().compose(ioTransformer())
                .subscribe(TagTypeSubscriber(this))
        compositeSubscription.add(tags)
    }

    override fun getFourSessions() {
        val fourSessionCourse = interactors.getFourSessionsCourse2()
                .compose(ioTransformer())
                .subscribe(FourSessionCourseSubscriber(this))
        compositeSubscription.add(fourSessionCourse)
    }

    override fun getCourseDetail(courseId: String, courseType: String) {
        view.showLoadingDialog("")
        interactors.checkCourseIn(courseId, courseType, CommitResultCallback(this))
    }

    override fun getThreeGroupCourse(grade: ArrayList<String>, showDetail: Boolean) {
        // onErrorResumeNext lets IntelligentCourseFallbackMapper replace a failed request with
        // another stream, so IntelligentCourseLoadErrorSubscriber fires only if that replacement
        // fails too.
        val pageSummary = interactors.getPageSummary4(grade).onErrorResumeNext(IntelligentCourseFallbackMapper).compose(ioTransformer()).subscribe(IntelligentCourseDetailSubscriber<Any>(this, showDetail),
                IntelligentCourseLoadErrorSubscriber<Any>(this))
        compositeSubscription.add(pageSummary)
    }

    override fun clearFresh(grade: ArrayList<String>, courseType: String, showHint: Boolean) {
        interactors.postCourseStatus(grade, courseType, ReportCallback5(this, showHint))
    }

    /**
     * Sends the course's class, type, group and room ids, and isRecheck is passed to the
     * subscriber as it is.
     */
    override fun checkIn(course: FamousClassBean.ClassSchedule.ClassScheduleItem, isRecheck: Boolean) {
        view.showLoadingDialog("")
        val checkIn = interactors.famousClassCheckIn(course.classId, course.classType, course.classGroupId, course.classRoomId)
                .compose(ioTransformer())
                .subscribe(FamousClassCheckSubscriber4(this, course, isRecheck))
        compositeSubscription.add(checkIn)
    }

    /**
     * Both receive methods call receiveCourseType and differ only in the callback: this one uses
     * ReceiveCourseDetailCallback and the foreign one uses ReceiveCourseRetryCallback.
     */
    override fun receiveChineseCourse(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseDetailCallback(this, detailBean))
    }

    override fun receiveForeignCourse(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseRetryCallback(this, detailBean))
    }

}
