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
        val freeResource = interactors.resourceImage.a(ioTransformer()).a(FreeResourceImageSubscriber(this))
        compositeSubscription.a(freeResource)
    }

    override fun loadTextBookSummary() {
        val textBookSummary = interactors.textBookSummary.a(ioTransformer()).a(TextBookListSubscriber(this))
        compositeSubscription.a(textBookSummary)
    }

    override fun loadTodayTaskDialog() {
        // Without a network, no request is made and the view gets no callback.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时")
        val todayTask = interactors.getTodayTask(false)
                .a(ioTransformer())
                .b(TodayTaskSubscriber2(this))
        compositeSubscription.a(todayTask)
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
                .b(KnowledgeHttpErrorAction)
                .a(ioTransformer())
                .b(TeachingMaterialKnowledgeAction(this), KnowledgeErrorAction)
        compositeSubscription.a(knowledgeSubscription)
    }

    override fun unsubscribe() {
        compositeSubscription.a()
    }

    override fun loadReportByType(type: String) {
        val receiveWelfare = interactors.clickWelfareTag(type).a(ioTransformer())
                .a(FreeReceiveReportSubscriber(this, type))
        compositeSubscription.a(receiveWelfare)
    }

    override fun loadCourseReport() {
        // The result arrives through CourseReportCallback6, and nothing is added to
        // compositeSubscription.
        interactors.getSemesterCourseReport(CourseReportCallback6(this))
    }

    override fun loadFamousClass() {
        val course = interactors.famousClassDataToday.a(ioTransformer())
                .a(FamousClassSubscriber4(this))
        compositeSubscription.a(course)
    }

    override fun loadStudentIdentity() {
        val student = interactors.newMemberInfo.a(ioTransformer())
                .b(StudentIdentityAction(this), MembershipErrorAction(this))
        compositeSubscription.a(student)
    }

    override fun loadTutorNatural() {
        val natural = interactors.tutorNatural2.b(ListLoadErrorAction(this)).a(ioTransformer())
                .b(TutorNaturalListAction(this), KnowledgeDataErrorAction(this))
        compositeSubscription.a(natural)
    }

    override fun loadTagTypes() {
        val tags = interactors.welfareFree.a(ioTransformer())
                .a(TagTypeSubscriber(this))
        compositeSubscription.a(tags)
    }

    override fun loadFourSessionCourses() {
        val fourSessionCourse = interactors.fourSessionsCourse2
                .a(ioTransformer())
                .a(FourSessionCourseSubscriber(this))
        compositeSubscription.a(fourSessionCourse)
    }

    override fun commitResult(courseId: String, courseType: String) {
        // This method, joinClass, loadCourseDetail and retryCourseDetail show a loading dialog
        // before their request.
        view.showLoadingDialog("")
        interactors.checkCourseIn(courseId, courseType, CommitResultCallback(this))
    }

    override fun loadIntelligentCourses(grade: ArrayList<String>, showDetail: Boolean) {
        val pageSummary = interactors.getPageSummary4(grade).t(IntelligentCourseFallbackMapper).a(ioTransformer()).b(IntelligentCourseDetailSubscriber(this, showDetail),
                IntelligentCourseLoadErrorSubscriber(this))
        compositeSubscription.a(pageSummary)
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
                .a(ioTransformer())
                .a(FamousClassCheckSubscriber4(this, course, isRecheck))
        compositeSubscription.a(checkIn)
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
