/*
 * Presenter for the advance intelligent course screen. Each request goes through a lazily created
 * FamousClassRepository, and its observable runs through the base presenter's ioTransformer before
 * a helper subscriber from this package receives this presenter. Those subscriptions are kept in
 * one CompositeSubscription so refresh can cancel them together. The callback-based calls are not
 * tracked there. Helpers reach the private view and getString through the companion functions.
 */
package app.presenter2

import app.api.course.FamousClassRepository
import app.contract.AdvanceIntelligentCourseContract
import app.core.speech.BasePresenter
import app.util.Logger
import com.alvodex.stu.model.FamousClassBean
import rx.subscriptions.CompositeSubscription

class AdvanceCoursePresenter(private val viewInterface: AdvanceIntelligentCourseContract.View)
    : BasePresenter(), AdvanceIntelligentCourseContract.Presenter {
    val view get() = viewInterface
    /**
     * Built on first access by CompositeSubscriptionProvider; every observable subscription below
     * is added to it.
     */
    val compositeSubscription: CompositeSubscription by lazy(CompositeSubscriptionProvider)
    val interactors : FamousClassRepository by lazy { FamousClassRepository() }

    override fun loadCourses() {
        val subscription = interactors.getResourceImage()
                .compose(ioTransformer())
                .subscribe(ResourceImageSubscriber(this))
        compositeSubscription.add(subscription)
    }

    override fun loadFirstPage() {
        val subscription = interactors.getResourceVideo()
                .compose(ioTransformer())
                .subscribe(ResourceVideoSubscriber2(this))
        compositeSubscription.add(subscription)
    }

    /**
     * Joins the grades with commas and leaves no trailing comma, e.g. ["7", "8", "9"] gives
     * "7,8,9"; an empty list gives an empty string.
     */
    override fun removeCourses(grade: ArrayList<String>) {
        var gradeParam = ""
        for (i in grade.indices) {
            val s = grade[i]
            gradeParam += if (i == grade.size - 1) s else s + ","
        }
        Logger.logInfo("--- gradeParam $gradeParam")
        // An error passes KnowledgePointErrorHandler through doOnError and then still reaches
        // AdvanceKnowledgeErrorHandler as the error action, so both see it.
        val subscription = interactors
                .requestKnowledgeIntelligent3(gradeParam)
                .doOnError(KnowledgePointErrorHandler)
                .compose(ioTransformer())
                .subscribe(AdvanceKnowledgeConsumer(this),AdvanceKnowledgeErrorHandler)
        compositeSubscription.add(subscription)
    }

    override fun refresh() {
        // clear unsubscribes and drops every tracked subscription but, unlike unsubscribe, leaves
        // the composite able to take new ones.
        compositeSubscription.clear()
    }

    override fun loadSchedule() {
        val subscription = interactors.getFamousClassData()
            .compose(ioTransformer<FamousClassBean>())
            .subscribe(FamousClassBeanSubscriber(this))
        compositeSubscription.add(subscription)
    }

    override fun loadData() {
        val subscription = interactors.getNewMemberInfo()
                .compose(ioTransformer())
                .subscribe(StudentIdentityCallback3(this), AdvanceErrorAction(this))
        compositeSubscription.add(subscription)
    }

    override fun loadCourseIds(grade: ArrayList<String>) {
        // An error from requestPageSummary is first given to IntelligentCourseHttpFallbackOnError;
        // only what gets past it reaches IntelligentCourseLoadErrorConsumer.
        val subscription = interactors.requestPageSummary(grade)
                .onErrorResumeNext(IntelligentCourseHttpFallbackOnError)
                .compose(ioTransformer())
                .subscribe(IntelligentCourseBeanConsumer(this), IntelligentCourseLoadErrorConsumer(this))
        compositeSubscription.add(subscription)
    }

    override fun loadCourseIdsByGroup(grade: ArrayList<String>,courseType:String) {
        // Callback-based, so nothing is added to the composite and refresh cannot cancel it.
        interactors.submitAiCourseStatus(grade,courseType,ReportCallback(this))
    }

    override fun selectScheduleItem(course: FamousClassBean.ClassSchedule.ClassScheduleItem, set: Boolean) {
        // The dialog opens before the check-in; the subscriber gets the course and the set flag to
        // act on the result.
        viewInterface.showLoadingDialog("")
        val subscription = interactors.famousClassCheckIn(course.classId, course.classType, course.classGroupId, course.classRoomId)
                .compose(ioTransformer())
                .subscribe(FamousClassCheckSubscriber2(this, course, set))
        compositeSubscription.add(subscription)
    }

    /**
     * updateSchedule and saveSchedule send the same receiveCourseType request and differ only in
     * the callback that handles the reply.
     */
    override fun updateSchedule(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        viewInterface.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseCallback4(this, detailBean))
    }

    override fun saveSchedule(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        viewInterface.showLoadingDialog("")
        interactors.receiveCourseType(courseType, ReceiveCourseDetailCallback3(this, detailBean))
    }

    companion object {
        fun getView(presenter: AdvanceCoursePresenter): AdvanceIntelligentCourseContract.View {
            return presenter.viewInterface
        }
        fun getStringRes(presenter: AdvanceCoursePresenter, strId: Int): String {
            return presenter.getString(strId)
        }
    }
}
