package app.presenter2

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FamousClassBean
import app.contract.KnowledgeContract
import app.util.EventTracker
import app.util.Logger

/**
 * Methods that build a subscription add it to compositeSubscription. Methods that pass a callback
 * to interactors add nothing there.
 */
class MainIntelligentCoursePresenter(viewInterface: KnowledgeContract.KnowledgeView) : SchoolSeriesPresenter(viewInterface), KnowledgeContract.OnCourseActionListener {
    val view: KnowledgeContract.KnowledgeView = viewInterface
    /**
     * Both are created on first access.
     */
    val interactors by lazy { ModelFactory() }
    val compositeSubscription by lazy { SubscriptionListFactory2() }

    fun gradeNameAt(i: Int): String {
        return getString2(i)
    }

    override fun loadResourceImages() {
        val freeResource = interactors.resourceImage.compose(ioTransformer()).subscribe(FreeResourceImageSubscriber(this))
        compositeSubscription.add(freeResource)
    }

    override fun loadTextBookSummary() {
        val textBookSummary = interactors.textBookSummary.compose(ioTransformer()).subscribe(TextBookListSubscriber(this))
        compositeSubscription.add(textBookSummary)
    }

    override fun loadTodayTaskDialog() {
        // Without a network, no request is made and the view gets no callback.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时")
        val todayTask = interactors.getTodayTask(false)
                .compose(ioTransformer())
                .subscribe(TodayTaskSubscriber2(this))
        compositeSubscription.add(todayTask)
    }

    override fun loadKnowledgeByGrade(grade: ArrayList<String>) {
        var gradeParam = ""
        // Joins the grades with commas and no trailing comma. For example, ["7","8"] gives "7,8";
        // an empty list gives "".
        for (i in grade.indices) {
            if (i == grade.size - 1) {
                gradeParam += grade[i]
                break
            }
            gradeParam += grade[i] + ","
        }
        Logger.logInfo("--- gradeParam $gradeParam")
        val knowledgeSubscription = interactors.requestKnowledge(gradeParam)
                .doOnError(KnowledgeHttpErrorAction)
                .compose(ioTransformer())
                .subscribe(TeachingMaterialKnowledgeAction(this), KnowledgeErrorAction)
        compositeSubscription.add(knowledgeSubscription)
    }

    override fun unsubscribe() {
        compositeSubscription.clear()
    }

    override fun loadReportByType(type: String) {
        val receiveWelfare = interactors.clickWelfareTag(type).compose(ioTransformer())
                .subscribe(FreeReceiveReportSubscriber(this, type))
        compositeSubscription.add(receiveWelfare)
    }

    override fun loadCourseReport() {
        // The result arrives through CourseReportCallback6, and nothing is added to
        // compositeSubscription.
        interactors.getSemesterCourseReport(CourseReportCallback6(this))
    }

    override fun loadFamousClass() {
        val course = interactors.famousClassDataToday.compose(ioTransformer())
                .subscribe(FamousClassSubscriber4(this))
        compositeSubscription.add(course)
    }

    override fun loadStudentIdentity() {
        val student = interactors.newMemberInfo.compose(ioTransformer())
                .subscribe(StudentIdentityAction(this), MembershipErrorAction(this))
        compositeSubscription.add(student)
    }

    override fun loadTutorNatural() {
        val natural = interactors.tutorNatural2.b(ListLoadErrorAction(this)).compose(ioTransformer())
                .subscribe(TutorNaturalListAction(this), KnowledgeDataErrorAction(this))
        compositeSubscription.add(natural)
    }

    override fun loadTagTypes() {
        val tags = interactors.welfareFree.compose(ioTransformer())
                .subscribe(TagTypeSubscriber(this))
        compositeSubscription.add(tags)
    }

    override fun loadFourSessionCourses() {
        val fourSessionCourse = interactors.fourSessionsCourse2
                .compose(ioTransformer())
                .subscribe(FourSessionCourseSubscriber(this))
        compositeSubscription.add(fourSessionCourse)
    }

    override fun commitResult(courseId: String, courseType: String) {
        // This method, joinClass, loadCourseDetail and retryCourseDetail show a loading dialog
        // before their request.
        view.showLoadingDialog("")
        interactors.checkCourseIn(courseId, courseType, CommitResultCallback(this))
    }

    override fun loadIntelligentCourses(grade: ArrayList<String>, showDetail: Boolean) {
        val pageSummary = interactors.getPageSummary4(grade).onErrorResumeNext(IntelligentCourseFallbackMapper).compose(ioTransformer()).subscribe(IntelligentCourseDetailSubscriber(this, showDetail),
                IntelligentCourseLoadErrorSubscriber(this))
        compositeSubscription.add(pageSummary)
    }

    override fun loadCoursesByGradeAndType(grade: ArrayList<String>, courseType: String, showHint: Boolean) {
        // The result arrives through ReportCallback5 with showHint, and nothing is added to
        // compositeSubscription.
        interactors.postCourseStatus(grade, courseType, ReportCallback5(this, showHint))
    }

    /**
     * isRecheck and the course are passed on to the check subscriber.
     */
    override fun joinClass(course: FamousClassBean.ClassSchedule.ClassScheduleItem, isRecheck: Boolean) {
        view.showLoadingDialog("")
        val checkIn = interactors.famousClassCheckIn(course.classId, course.classType, course.classGroupId, course.classRoomId)
                .compose(ioTransformer())
                .subscribe(FamousClassCheckSubscriber4(this, course, isRecheck))
        compositeSubscription.add(checkIn)
    }

    override fun loadCourseDetail(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseDetailCallback(this, detailBean))
    }

    /**
     * Sends the same request as loadCourseDetail; only the callback class differs.
     */
    override fun retryCourseDetail(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        view.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseRetryCallback(this, detailBean))
    }

}
