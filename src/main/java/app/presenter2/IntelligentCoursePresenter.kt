/*
 * Presenter for the intelligent course screen, built like AdvanceCoursePresenter. Requests go
 * through a lazily created CourseApi. Observables pass through the base presenter's ioTransformer
 * or newThreadTransformer. Their subscriptions are gathered in a CompositeSubscription that
 * refresh clears. Helper objects handle results and errors, and they reach the private view,
 * getString and the private bookshelf helpers through the companion functions. sortByThirdGrades
 * reorders grade lists against the "third" array of the catalog.
 */
package app.presenter2

import app.api.course.CourseApi
import app.contract.IntelligentCourseContract
import app.core.speech.BasePresenter
import app.log.CrashReporter
import app.util.Logger
import app.util.StaticResources
import org.apache.commons.io.IOUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.BookShelf
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.FamousClassBean
import org.json.JSONObject
import java.io.InputStream
import rx.Observable
import rx.subscriptions.CompositeSubscription

class IntelligentCoursePresenter(private val viewInterface: IntelligentCourseContract.IntelligentCourseView) : BasePresenter(), IntelligentCourseContract.Presenter {
    val view get() = viewInterface
    val compositeSubscription: CompositeSubscription by lazy(CompositeSubscriptionFactory2)
    val interactors: CourseApi by lazy { CourseApi() }

    /**
     * An empty list shows the no-catalog state. Otherwise the books are mapped by BookNameMapper
     * and BookTagMapper, then grouped, on the thread newThreadTransformer picks.
     */
    private fun showBookshelf(list: List<Books>) {
        val bookList = ArrayList<BookShelf>()
        if (ListU.isEmpty(list)) {
            viewInterface.showNoCatalogData()
        } else {
            // The same bookList instance goes to BookShelfGrouper and BookShelfLoadSubscriber, so
            // they share one list. This subscription is not added to the composite, so refresh
            // does not cancel it.
            Observable.just(list)
                    .map(BookNameMapper(this))
                    .map(BookTagMapper(this))
                    .map(BookShelfGrouper(list, bookList))
                    .compose(newThreadTransformer())
                    .subscribe(BookShelfLoadSubscriber(this, bookList))
        }
    }

    private fun collectBookNameList(list: List<Books>): List<String> {
        val tagList = ArrayList<String>()
        // No scheduler is applied, so Observable.from emits on the calling thread. tagList is
        // filled by the time it is returned, provided the inner observables from
        // BooksCatalogMapper are synchronous. The list is shared with that mapper and
        // TagCollector.
        Observable.from(list)
                .flatMap(BooksCatalogMapper(tagList))
                .filter(NotEmptyFilter)
                .subscribe(TagCollector(tagList))
        return tagList
    }

    // Grades listed under "third" in the bundled catalog are moved to the front.
    fun sortByThirdGrades(list: ArrayList<String>): List<String> {
        // A single grade is returned as the same instance. An empty list still takes the catalog
        // path and yields a new empty list.
        if (list.size == 1) {
            return list
        } else {
            val newList = ArrayList<String>()
            var ips: InputStream? = null

            try {
                ips = StaticResources.openCatalogStream()
                // With no stream the input order is kept; finally still runs, and closeQuietly
                // accepts null.
                if (ips == null) {
                    return list

                }
                val json = IOUtils.toString(ips)
                val jsonObject = JSONObject(json)
                // A missing "third" key or malformed JSON throws here. The catch reports it and
                // returns the input list unchanged, since removeAll has not run yet.
                val thirdJsonArray = jsonObject.getJSONArray("third")
                val length = thirdJsonArray.length()

                // Front grades follow catalog order, not input order. For example, input [a, b, c]
                // with third [c, x, a] gives newList [c, a]. An empty array gives an empty range.
                for (i in 0..length - 1) {
                    val thirdGrade = thirdJsonArray.getString(i)
                    if (list.contains(thirdGrade)) {
                        newList.add(thirdGrade)
                    }
                }

                // removeAll changes the caller's list and drops every copy of each front grade, so
                // a grade repeated in the input appears only as often as the catalog lists it.
                // Continuing the example, the input becomes [b] and the result is [c, a, b].
                list.removeAll(newList)
                newList.addAll(list)
                return newList
            } catch (e: Exception) {
                CrashReporter.reportException(e)
                return list
            } finally {
                // Runs on every path, including the early returns inside try.
                IOUtils.closeQuietly(ips)
            }
        }

    }

    companion object {
        fun showBookshelfGrades(presenter: IntelligentCoursePresenter, list: List<Books>) {
            presenter.showBookshelf(list)
        }

        fun collectBookNames(presenter: IntelligentCoursePresenter, list: List<Books>): List<String> {
            return presenter.collectBookNameList(list)
        }

        fun getView(presenter: IntelligentCoursePresenter): IntelligentCourseContract.IntelligentCourseView {
            return presenter.viewInterface
        }

        fun getStringRes(presenter: IntelligentCoursePresenter, strId: Int): String {
            return presenter.getString(strId)
        }
    }


    override fun refresh() {
        compositeSubscription.clear()
    }

    override fun loadNext() {
        // Callback-based and not added to the composite, so refresh does not stop it.
        interactors.getOcrPaperList(OcrPaperListCallback(this))
    }

    override fun loadSchedule() {
        val subscription = interactors.getFamousClassData()
                .compose(ioTransformer<FamousClassBean>())
                .subscribe(FamousClassDataSubscriber(this))
        compositeSubscription.add(subscription)
    }

    override fun loadCourseDetail() {
        viewInterface.showLoadingDialog("")
        val subscription = interactors.getSchoolClassInfo()
                .compose(ioTransformer())
                .subscribe(SchoolClassInfoAction(this), SchoolHomeworkErrorAction(this))
        compositeSubscription.add(subscription)
    }

    /**
     * Joins grades with commas like AdvanceCoursePresenter.removeCourses, e.g. ["7", "8"] gives
     * "7,8". Errors pass KnowledgePointErrorLogger and then reach
     * IntelligentKnowledgeErrorHandler.
     */
    override fun removeCourses(grade: ArrayList<String>) {
        var gradeParam = ""
        for (i in grade.indices) {
            val s = grade[i]
            gradeParam += if (i == grade.size - 1) s else s + ","
        }
        Logger.logInfo("--- gradeParam $gradeParam")
        val subscription = interactors
                .requestKnowledge(gradeParam)
                .doOnError(KnowledgePointErrorLogger)
                .compose(ioTransformer())
                .subscribe(IntelligentKnowledgeConsumer(this),IntelligentKnowledgeErrorHandler)
        compositeSubscription.add(subscription)
    }

    override fun loadCourseIds(grade: ArrayList<String>) {
        // IntelligentCourseHttpFallback sees an error first; only what gets past it reaches
        // IntelligentCourseLoadErrorHandler.
        val subscription = interactors.getPageSummary2(grade)
                .onErrorResumeNext(IntelligentCourseHttpFallback)
                .compose(ioTransformer())
                .subscribe(IntelligentCourseDisplayConsumer(this), IntelligentCourseLoadErrorHandler(this))
        compositeSubscription.add(subscription)
    }

    override fun loadCourse(teacherId: Long) {
        viewInterface.showLoadingDialog(getString(R.string.get_bookshelf_info))
        val subscription = interactors.getBook2(teacherId)
                .compose(ioTransformer<List<Books>>())
                .subscribe(BooksSubscriber(this))
        compositeSubscription.add(subscription)
    }

    override fun saveCourseIds(grade: ArrayList<String>,courseType:String) {
        // Like loadNext, this callback request is not tracked by the composite.
        interactors.postCourseStatus(grade, courseType, ReportCallback2(this))
    }

    override fun selectScheduleItem(course: FamousClassBean.ClassSchedule.ClassScheduleItem, set: Boolean) {
        viewInterface.showLoadingDialog("")
        val subscription = interactors.checkInFamousClass(course.classId, course.classType, course.classGroupId, course.classRoomId)
                .compose(ioTransformer())
                .subscribe(FamousClassCheckSubscriber(this, course, set))
        compositeSubscription.add(subscription)
    }

    override fun updateSchedule(courseType: String, detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        viewInterface.showLoadingDialog("")
        // ClassDetailCallback2 gets the detail bean so it can pair it with the reply.
        interactors.receiveCourseType(courseType, ClassDetailCallback2(this, detailBean))
    }
}
