/*
 * Presenter for the teaching-material screen: it loads grades, publications, catalogs and
 * textbooks for the view and saves the chosen grade and publication. Network calls go through a
 * lazily created TeachingMaterialRepository and the base presenter's ioTransformer. Every
 * subscription is added to one shared CompositeSubscription, which loadGrades clears. Local
 * choices are made from StaticResources tables and from a Preference built from the current
 * student, so the view can mark the saved grade and publication. The publication text is turned
 * into the value and semester the repository expects through the bookEdition table lookups.
 */
package app.presenter2

import app.api.course.TeachingMaterialRepository
import app.contract.TeachingMaterialContract
import app.core.speech.BasePresenter
import app.util.EventTracker
import app.util.StaticResources
import app.util.StudentInfoHelper
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import rx.subscriptions.CompositeSubscription

class TeachingMaterialPresenter4(val view: TeachingMaterialContract.View) : BasePresenter(), TeachingMaterialContract.Presenter {

    /**
     * Lazy, so the repository is only created on the first network call.
     */
    val interactor: TeachingMaterialRepository by lazy { TeachingMaterialRepository() }
    val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }


    /**
     * Scans every bookEdition entry without stopping early, so the last entry whose text equals
     * the value wins. It returns null when nothing matches.
     */
    fun findSemester(value: String): String? {
        var semester: String? = null
        val bookEdition = StaticResources.loadBookEditionV2()
        bookEdition.forEach {
            val text = it.text
            val semester2 = it.semester
            if (StringUtils.equals(text, value)) {
                EventTracker.reportDebug("教材形象只知识点设置成功得到学期:$semester2")
                semester = semester2
            }
        }
        return semester
    }

    /**
     * Same scan as findSemester, but it returns the matching entry's value field. The last match
     * wins and the result is null when nothing matches.
     */
    private fun findValue(value: String): String? {
        var result: String? = null
        val bookEdition = StaticResources.loadBookEditionV2()
        bookEdition.forEach {
            val text = it.text
            val value1 = it.value
            if (StringUtils.equals(text, value)) {
                EventTracker.reportDebug("教材形象只知识点设置成功得到教材数据:$value1")
                result = value1
            }
        }
        return result
    }

    override fun loadGrades() {
        // drops the subscriptions this presenter has collected
        compositeSubscription.clear()
    }

    override fun loadTextBook() {
        view.showLoadingDialog("")
        // Errors are first mapped by LearningChannelIdErrorMapper through onErrorResumeNext.
        // ChannelIdErrorAction only sees errors that still reach the subscriber.
        val subscription = interactor.getLearningChannel2()
                .onErrorResumeNext(LearningChannelIdErrorMapper)
                .compose(ioTransformer())
                .subscribe(LearningChannelAction(this),
                        ChannelIdErrorAction(this))
        compositeSubscription.add(subscription)
    }

    override fun loadPublication() {
        val subscription = interactor.getTextBook2()
                .compose(ioTransformer())
                .subscribe(TextBookShowObserver(this))

        compositeSubscription.add(subscription)
    }

    /**
     * Builds one publication row per grade, in gradeList order, and tells the view which entry to
     * preselect.
     */
    override fun selectPublication(gradeList: List<BasePreferenceModel>, text: String?) {
        val preference = buildPreference()
        val publication = preference?.publication
        val back = TeachingMaterialBooksList()
        val publicationList = ArrayList<ArrayList<String>>()
        val publicationValue = ArrayList<ArrayList<String>>()
        val bookList = StaticResources.loadRelationBooks()
        // With no relation table the view gets an empty TeachingMaterialBooksList and index 0.
        if (bookList == null) {
            view.getPublication(gradeList, back, 0)
            return
        }
        var currentGrade = 0
        gradeList.forEach { gr ->
            val gradePublication = ArrayList<String>()
            val gradePublicationValue = ArrayList<String>()
            var currentPublication = 0
            bookList.forEach {
                if (StringUtils.equals(it.grade, gr.text)) {
                    val publications = it.text
                    // Null texts and that one excluded label are skipped, so they never take an
                    // index.
                    if (publications != null && !StringUtils.equals(publications, "只学习BOXFiSH国际课程")) {
                        // The index is only recorded for the grade equal to text and the
                        // publication stored on the student. It is an index inside that grade's
                        // row.
                        if (StringUtils.equals(text, it.grade) && StringUtils.equals(publication, publications))
                            currentGrade = currentPublication
                        gradePublication.add(publications)
                        // The value keeps the part before the first "+", so "A+B" stores "A". Text
                        // without a "+" is kept whole.
                        gradePublicationValue.add(publications.split("+")[0])
                        currentPublication++
                    }
                }
            }
            // A grade with no publications gets a single "-" entry, so every row is non-empty.
            if (gradePublication.size == 0) {
                gradePublication.add("-")
                gradePublicationValue.add("-")
            }
            publicationList.add(gradePublication)
            publicationValue.add(gradePublicationValue)
        }
        back.text = publicationList
        back.value = publicationValue
        view.getPublication(gradeList, back, currentGrade)
    }

    override fun selectCatalog(id: Long) {

        // BookListErrorFallback replaces a failed stream through onErrorResumeNext before the
        // subscriber sees it.
        val subscription = interactor.getKnowledgeBook2(id)
                .onErrorResumeNext(BookListErrorFallback)
                .compose(ioTransformer())
                .subscribe(BooksListAction(this),
                        CategoryLoadErrorAction)

        compositeSubscription.add(subscription)
    }

    override fun loadCatalog(id: Long) {
        val subscription = interactor.getKnowledgeBookUnlogin2(id)
                .onErrorResumeNext(BookListErrorRecovery)
                .compose(ioTransformer())
                .subscribe(BooksDisplayAction(this),
                        CategoryLoadErrorHandler)
        compositeSubscription.add(subscription)
    }

    /**
     * The value and semester come from the bookEdition lookups and may be null when the
     * publication text has no entry.
     */
    override fun uploadTeachingMaterial(grade: String, publication: String) {
        val subscription = interactor.getTextBookUnlogin2(grade,
                publication, findValue(publication), findSemester(publication))
                .compose(ioTransformer())
                .subscribe(TextBookShowSubscriber(this))
        compositeSubscription.add(subscription)
    }

    /**
     * Filters the grade list for the picker and finds the student's saved grade in the filtered
     * list.
     */
    override fun selectGrade(gradeData: List<BasePreferenceModel>) {
        val preference = buildPreference()
        var value = preference?.grade
        var pos = 0
        var currentGrade = 0
        var currentValue: String? = null
        val gra = ArrayList<BasePreferenceModel>()
        gradeData.forEach {
            val text = it.text
            when (text) {
                "幼儿（2-5岁）" -> {
                    // return@forEach skips pos++ as well, so pos stays an index into gra. For
                    // example, [A, a skipped label, B] with B saved gives gra=[A, B] and
                    // currentGrade=1.
                    return@forEach
                }
                "大学" -> {
                    return@forEach
                }
                "高三" -> {
                    return@forEach
                }
                "毕业啦" -> {
                    return@forEach
                }
                else -> {
                    // currentValue stays null and currentGrade stays 0 when no kept grade matches
                    // the saved value.
                    if (StringUtils.equals(it.value, value)) {
                        currentGrade = pos
                        currentValue = it.text
                    }
                    gra.add(it)
                }
            }
            pos++
        }
        this.view.getGrade(gra, currentGrade, currentValue)
    }

    override fun submit() {
        val preference = buildPreference()
        view.refreshView(preference)
    }

    override fun trackEvent(category: String?, action: String?, params: Map<String, Any>?) {}

    override fun saveCatalog(grade: String, publication: String) {
        // doOnError runs TeachingMaterialErrorHandler as a side effect. The error still reaches
        // TeachingMaterialErrorLogger.
        val subscription = interactor.getTeachingMaterialPreference(grade, publication, findValue(publication), findSemester(publication))
                .doOnError(TeachingMaterialErrorHandler)
                .compose(ioTransformer())
                .subscribe(PublicationSelectSubscriber<Any>(this, publication, grade), TeachingMaterialErrorLogger)

        compositeSubscription.add(subscription)
    }

    /**
     * 创建构建偏好对象
     */
    private fun buildPreference(): Preference {
        // Without a current student, an empty Preference is returned.
        val currentStudent = StudentInfoHelper.getCurrentStudent() ?: return Preference()
        val goals = currentStudent.goal
        val preference = Preference()
        val courseLevels = currentStudent.courseLevel
        // courseLevel is only copied when it is non-empty, otherwise Preference keeps its default.
        if (StringUtils.isNotEmpty(courseLevels)) {
            preference.courseLevel = courseLevels
        }
        if (goals != null) {
            // A goal with a null id throws NullPointerException instead of leaving goal unset.
            preference.goal = goals.id ?: throw NullPointerException()
        }
        preference.publication = currentStudent.publication
        preference.grade = currentStudent.grade
        preference.rate = currentStudent.rate
        preference.trem = currentStudent.term
        preference.purchase = currentStudent.purchase
        preference.schedule = currentStudent.schedule
        preference.purchase_v2 = currentStudent.purchase_v2
        return preference
    }
}
