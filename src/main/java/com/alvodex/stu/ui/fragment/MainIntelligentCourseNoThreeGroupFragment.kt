package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.adapter.ExerciseCourseAdapter
import app.adapter.MainIntelligentExCourseAdapter
import app.contract.MainCourseContract
import app.presenter.ScheduleView
import app.presenter2.MainCoursePresenter
import app.ui.listener.AiTestClickAction
import app.ui.listener.CharityAdapterProvider
import app.ui.listener.ConfirmButtonBinder2
import app.ui.listener.FamousClassNoThreeItemListener
import app.ui.listener.ForeignFamousClassItemListener
import app.ui.listener.IntelligentNoThreeGroupConfirm
import app.ui.listener.LearnProgressRunnable
import app.ui.listener.MainCourseAdapterFactory
import app.ui.listener.MainCourseNoGroupRunnable
import app.ui.listener.MoreCoursesClickAction
import app.ui.listener.NoGroupWordCourseClickAction
import app.ui.listener.NoThreeGroupBuyClickSubscriber
import app.ui.listener.NoThreeGroupCourseAdapterLazy
import app.ui.listener.NoThreeGroupCourseCallback
import app.ui.listener.NoThreeGroupCourseItemCallback
import app.ui.listener.NoThreeGroupHelperProvider
import app.ui.listener.NoThreeGroupItemHandler
import app.ui.listener.NoThreeGroupLazyPresenter
import app.ui.listener.NoThreeGroupPracticeAction
import app.ui.listener.NoThreeGroupScrollToTop
import app.ui.listener.NoThreeGroupTextbookAction
import app.ui.listener.OralTestAction
import app.ui.listener.PhoneServiceNoGroupClickAction
import app.ui.listener.SelfPracticeOcrNoGroupClickAction
import app.ui.listener.TaskCourseClickHandler
import app.ui.listener.TaskCourseSelectListener
import app.ui.listener.TeacherGuidanceClickSubscriber
import app.ui.listener.TeacherRecommendAction
import app.ui.listener.TeachingMaterialsNavigationAction
import app.ui.listener.TextbookPickerListener
import app.ui.listener.WordCourseListClickAction
import app.util.CourseHelper
import app.util.FamousReceiveSheet
import app.util.FamousTeacherDialog
import app.util.LessonReceiver
import app.util.ReceiveCourseDialog
import app.util.StaticResources as ResourceU
import app.util.StudentIdentityChecker
import app.config.CourseUpdateManager
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.adapter.FamousClassCNFNAdapter
import com.alvodex.stu.adapter.FamousClassCharityAdapter
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.CourseReportData
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.IntensifyExerciseCourse
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.activity.CourseCheckActivity
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.MasterCourseActivity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.alvodex.stu.views.LBProgressbar
import com.bigkoo.pickerview.OptionsPickerView
import com.jakewharton.rxbinding.view.RxView
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 中小学首页(未购三件套): 教材, 今日课程, 单词课, 练习, 名师课和公益课
 */
class MainIntelligentCourseNoThreeGroupFragment : BaseKtFragment(), MainCourseContract.MainCourseView {

    val presenter: MainCoursePresenter by lazy(NoThreeGroupLazyPresenter(this))
    val scheduleView: ScheduleView get() = presenter
    val taskCourseAdapter: MainIntelligentExCourseAdapter by lazy(MainCourseAdapterFactory(this))
    private val exerciseAdapter: ExerciseCourseAdapter by lazy(NoThreeGroupHelperProvider(this))
    private val courseAdapter: FamousClassCNFNAdapter by lazy(NoThreeGroupCourseAdapterLazy(this))
    private val charityAdapter: FamousClassCharityAdapter by lazy(CharityAdapterProvider(this))
    private val enterHelper = EnterHelper(this)
    private var pickerView: OptionsPickerView<Any>? = null
    private var refreshScheduler: ScheduledExecutorService? = null
    private var minutesForceOffline = 0L
    var systemTime = 0L
    var courses: MutableList<TaskCourse> = ArrayList()
    var taskCourse: TaskCourse? = null
    var unfinishedCount = 0
    var gradeParamList = ArrayList<String>()
    var catalogId = 0L
    var books: List<Books> = ArrayList()
    var unitPosition = 0
    var semesterColor = false
    var title = ""
    private var showKnowledge = false
    val isAttached: Boolean get() = isAdded && activity != null

    override fun setView(): Int = R.layout.frg_main_intelligent_course_no_three_group

    override fun getArgs(bundle: Bundle?) {
    }

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun ktInitView() {
        taskCourseAdapter.setCourseListener(TaskCourseClickHandler(this))
        taskCourseAdapter.setOnItemClickListener(TaskCourseSelectListener(this))
        courseAdapter.setListener(FamousClassNoThreeItemListener(this))
        charityAdapter.setListener(ForeignFamousClassItemListener(this))
        val rvCourse = `_$_findCachedViewById`(R.id.erv_content) as RecyclerView
        rvCourse.layoutManager = LinearLayoutManager(activity)
        rvCourse.adapter = taskCourseAdapter
        val rvExercise = `_$_findCachedViewById`(R.id.rv_exercise) as RecyclerView
        rvExercise.layoutManager = LinearLayoutManager(activity)
        rvExercise.adapter = exerciseAdapter
        (`_$_findCachedViewById`(R.id.mVpCNFN) as ViewPager).adapter = courseAdapter
        (`_$_findCachedViewById`(R.id.vp_charity) as ViewPager).adapter = charityAdapter
        (`_$_findCachedViewById`(R.id.srl_root) as SwipeRefreshLayout).setOnRefreshListener { initData() }
        initData()
    }

    override fun ktInitListener() {
        clicks(R.id.tv_select_name).subscribe(NoThreeGroupTextbookAction(this))
        clicks(R.id.tv_school_sync).subscribe(TeachingMaterialsNavigationAction(this))
        clicks(R.id.tv_school_homework).subscribe(TeacherRecommendAction(this))
        clicks(R.id.tv_smart_practice).subscribe(SelfPracticeOcrNoGroupClickAction(this))
        clicks(R.id.tv_teacher_guidance).subscribe(TeacherGuidanceClickSubscriber(this))
        clicks(R.id.tv_more_courses).subscribe(MoreCoursesClickAction(this))
        clicks(R.id.tv_word_course).subscribe(NoGroupWordCourseClickAction(this))
        clicks(R.id.tv_word_course_more).subscribe(WordCourseListClickAction(this))
        clicks(R.id.tv_practice).subscribe(NoThreeGroupPracticeAction<Any>(this))
        clicks(R.id.tv_ai_test).subscribe(AiTestClickAction<Any>(this))
        clicks(R.id.tv_oral_test).subscribe(OralTestAction<Any>(this))
        clicks(R.id.tv_phone_service).subscribe(PhoneServiceNoGroupClickAction(this))
        clicks(R.id.sdv_pay).subscribe(NoThreeGroupBuyClickSubscriber(this))
    }

    private fun clicks(id: Int) = RxView.clicks(`_$_findCachedViewById`(id)!!).throttleFirst(500L, TimeUnit.MILLISECONDS)

    fun initData() {
        if (view == null) return
        val grade = PreferenceU.getInstance(activity).getString("grade" + StudentApplication.getStudentId())
        gradeParamList = ArrayList()
        if (StringUtils.isNotEmpty(grade)) gradeParamList.add(grade)
        scheduleView.showEmpty()
        scheduleView.showItems(ResourceU.getGradeData())
        presenter.loadCoursesByGrade(gradeParamList)
        presenter.loadTodayTaskDialog()
        presenter.loadCourseList()
        presenter.loadWordCourses()
        presenter.loadCourses()
        view?.post(NoThreeGroupScrollToTop(this))
    }

    fun scrollToCoreCourse() {
        view?.post(NoThreeGroupScrollToTop(this))
    }

    fun getCurrentTime(): Long = systemTime

    fun refreshCourseList() {
        presenter.loadCourses()
    }

    fun isPhoneServiceEnabled(): Boolean = activity is BaseActivity

    fun hasTeachingMaterials(): Boolean = showKnowledge

    fun openPlanningHtml() {
        handleForeshow(this, 36)
    }

    fun launchActivity(clazz: Class<*>) = startActivity(clazz)

    fun startActivityByClass(clazz: Class<*>) = startActivity(clazz)

    fun startActivityWithBundle(clazz: Class<*>, bundle: Bundle) = startActivity(clazz, bundle)

    fun startCourseCheck(course: TaskCourse, keepPage: Boolean) {
        if (StudentIdentityChecker.canStartCourseFrom(course, "main_intelligent_course")) {
            startCourseCheck(this, course, false, keepPage)
        } else {
            LessonReceiver().receiveLesson(activity as BaseActivity, NoThreeGroupCourseCallback(this, course, keepPage))
        }
    }

    override fun showTaskCourses(courseTasks: List<TaskCourse>, wordTasks: List<TaskCourse>, recommendTasks: List<TaskCourse>) {
        if (!isViewAlive()) return
        courses = ArrayList(courseTasks)
        taskCourseAdapter.clear()
        taskCourseAdapter.addAll(courseTasks)
        taskCourse = wordTasks.firstOrNull()
        (`_$_findCachedViewById`(R.id.tv_word_course) as TextView).text = taskCourse?.courseName ?: ""
    }

    override fun showTaskError() {
    }

    override fun showCourseReport(data: CourseReportData?) {
        if (!isViewAlive() || data?.course == null) return
        val progresses = floatArrayOf(data.course.excellent.toFloat(), data.course.finished.toFloat())
        (`_$_findCachedViewById`(R.id.lb_progressbar) as LBProgressbar).setProgresses(*progresses)
        (`_$_findCachedViewById`(R.id.tv_study_course_count) as TextView).text = data.course.finished.toString()
        view?.post(LearnProgressRunnable(this, progresses))
    }

    override fun showExerciseCourse(result: IntensifyExerciseCourse?) {
        if (!isViewAlive()) return
        unfinishedCount = result?.unfinished ?: 0
        exerciseAdapter.clear()
        result?.courses?.let { exerciseAdapter.addAll(it) }
    }

    override fun showLanguageItems(result: List<LanguageSingleItem>?) {
    }

    override fun showIntelligentCourse(intelligentCourseBean: IntelligentCourseBean, hasPaperV1Auth: Boolean) {
        if (!isViewAlive()) return
        (`_$_findCachedViewById`(R.id.srl_root) as SwipeRefreshLayout).isRefreshing = false
    }

    override fun showFamousClass(famousClassBean: FamousClassBean) {
        if (!isViewAlive()) return
        systemTime = famousClassBean.systemTime
        if (refreshScheduler == null) {
            refreshScheduler = Executors.newSingleThreadScheduledExecutor()
            refreshScheduler?.scheduleAtFixedRate(MainCourseNoGroupRunnable(this), 10, 10, TimeUnit.SECONDS)
        }
        val items = ArrayList<FamousClassBean.ClassSchedule.ClassScheduleItem>()
        famousClassBean.classSchedule_CN?.list?.let { items.addAll(it) }
        famousClassBean.classSchedule_US?.list?.let { items.addAll(it) }
        courseAdapter.setItems(items)
        charityAdapter.setItems(famousClassBean.classSchedule_Promotion?.list ?: ArrayList())
    }

    override fun showEmptyClass() {
    }

    override fun showError() {
        if (!isViewAlive()) return
        (`_$_findCachedViewById`(R.id.srl_root) as SwipeRefreshLayout).isRefreshing = false
    }

    override fun showError(e: Throwable?) {
        showError()
    }

    override fun showCourseDetail(item: FamousClassBean.ClassSchedule.ClassScheduleItem, detail: ReceiveCourseDetail) {
        if (!isActivityAlive()) return
        val foreign = StringUtils.equals(item.classType, "CLASS_OPEN_US")
        PreferenceU.getInstance(activity).saveBoolean((if (foreign) "fc_foreign" else "fc_china") + StudentApplication.getStudentId(), true)
        if (!StringUtils.equals(detail.status, "SUCCESS")) {
            presenter.joinClass(item, foreign)
        } else if (foreign) {
            val dialog = ReceiveCourseDialog.create()
            dialog.attachTo(activity as BaseActivity, detail, "fc_foreign")
            dialog.setListener(IntelligentNoThreeGroupConfirm(this, item))
            dialog.show()
        } else {
            val sheet = FamousReceiveSheet.newInstance()
            sheet.bind(activity as BaseActivity, detail, "fc_china")
            sheet.setListener(NoThreeGroupCourseItemCallback(this, item))
            sheet.show()
        }
    }

    override fun showCourseDetailError(item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        hideLoadingDialog()
    }

    override fun showCheckResult(item: FamousClassBean.ClassSchedule.ClassScheduleItem, check: FamousClassCheck?, showResult: Boolean) {
        if (!isActivityAlive() || check == null) return
        minutesForceOffline = check.minutesForceOffline
        val dialog = FamousTeacherDialog.newInstance()
        dialog.setup(activity as BaseActivity, item, check, showResult)
        dialog.setListener(NoThreeGroupItemHandler(this, item))
        dialog.show()
    }

    override fun showTextBook(textBookShowData: TextBookShowData?) {
        if (!isViewAlive() || textBookShowData == null) return
        title = textBookShowData.name
        catalogId = textBookShowData.id.toLong()
        showKnowledge = StringUtils.equals(textBookShowData.version, "v6")
        (`_$_findCachedViewById`(R.id.tv_select_name) as TextView).text = title
        scheduleView.showItemDetail(catalogId)
    }

    override fun getBooks(booksCatalog: List<Books>) {
        books = booksCatalog
    }

    override fun getGrade(grades: List<BasePreferenceModel>?, selectPosition: Int, selectGradeValue: String?) {
        scheduleView.showItemsWithTitle(grades ?: ArrayList(), selectGradeValue)
    }

    override fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, selectPosition: Int) {
        if (!isViewAlive() || gradeData.isEmpty() || publication.value.isEmpty()) return
        pickerView = OptionsPickerView.Builder(activity, TextbookPickerListener(this, publication, gradeData))
                .setLayoutRes(R.layout.pickerview_custom_options, ConfirmButtonBinder2(this))
                .build()
        pickerView?.setPicker(gradeData, publication.value as List<List<*>>)
    }

    override fun postTeachingMaterialSuccess() {
        if (!isViewAlive()) return
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshScheduler?.shutdownNow()
        presenter.unsubscribe()
    }

    class EnterHelper(val fragment: MainIntelligentCourseNoThreeGroupFragment) {
        fun enter(item: FamousClassBean.ClassSchedule.ClassScheduleItem, showResult: Boolean) {
            fragment.presenter.joinClass(item, showResult)
        }
    }

    companion object {
        fun newInstance(): MainIntelligentCourseNoThreeGroupFragment = MainIntelligentCourseNoThreeGroupFragment()

        @JvmStatic
        fun getPresenter(fragment: MainIntelligentCourseNoThreeGroupFragment): MainCoursePresenter = fragment.presenter

        @JvmStatic
        fun getPickerView(fragment: MainIntelligentCourseNoThreeGroupFragment): OptionsPickerView<Any>? = fragment.pickerView

        @JvmStatic
        fun getEnterHelper(fragment: MainIntelligentCourseNoThreeGroupFragment): EnterHelper = fragment.enterHelper

        @JvmStatic
        fun getCourseAdapter(fragment: MainIntelligentCourseNoThreeGroupFragment): FamousClassCNFNAdapter = fragment.courseAdapter

        @JvmStatic
        fun getCharityAdapter(fragment: MainIntelligentCourseNoThreeGroupFragment): FamousClassCharityAdapter = fragment.charityAdapter

        @JvmStatic
        fun openActivity(fragment: MainIntelligentCourseNoThreeGroupFragment, clazz: Class<*>) = fragment.startActivity(clazz)

        @JvmStatic
        fun startActivityByClass(fragment: MainIntelligentCourseNoThreeGroupFragment, clazz: Class<*>) = fragment.startActivity(clazz)

        @JvmStatic
        fun startActivityWithBundle(fragment: MainIntelligentCourseNoThreeGroupFragment, clazz: Class<*>, bundle: Bundle) = fragment.startActivity(clazz, bundle)

        @JvmStatic
        fun handleForeshow(fragment: MainIntelligentCourseNoThreeGroupFragment, type: Int) {
            fragment.startActivity(HtmlActivity::class.java, Bundle().apply { putInt("html_type", type) })
        }

        @JvmStatic
        fun onTaskCourseClick(fragment: MainIntelligentCourseNoThreeGroupFragment, course: TaskCourse) = startCourseCheck(fragment, course, true, false)

        @JvmStatic
        fun enterChineseOpenClass(fragment: MainIntelligentCourseNoThreeGroupFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
            if (PreferenceU.getInstance(fragment.activity).getBoolean("fc_china" + StudentApplication.getStudentId(), false)) {
                fragment.presenter.joinClass(item, false)
            } else {
                fragment.presenter.fetchCourseDetail("PGXZM008000", item)
            }
        }

        @JvmStatic
        fun enterForeignOpenClass(fragment: MainIntelligentCourseNoThreeGroupFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
            if (PreferenceU.getInstance(fragment.activity).getBoolean("fc_foreign" + StudentApplication.getStudentId(), false)) {
                fragment.presenter.joinClass(item, true)
            } else {
                fragment.presenter.loadCourseDetail("PGXZM000008", item)
            }
        }

        @JvmStatic
        fun startCourse(fragment: MainIntelligentCourseNoThreeGroupFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
            val bundle = Bundle()
            bundle.putString("review_channel", "ANDROID")
            bundle.putString("groupId", item.classGroupId)
            bundle.putInt("chatRoomId", item.classRoomId)
            bundle.putString("courseName", item.courseInfo.courseName)
            bundle.putString("courseId", item.courseInfo.courseId)
            bundle.putString("remote_course_cover", item.courseInfo.cover)
            bundle.putLong("teacherId", item.teacherInfo.userId)
            bundle.putString("class_type", item.classType)
            bundle.putString("famous_class_id", item.classId)
            bundle.putLong("startTime", item.startTime)
            bundle.putLong("minutes_force_offline", fragment.minutesForceOffline)
            fragment.startActivity(MasterCourseActivity::class.java, bundle)
        }

        @JvmStatic
        fun openCourseInfo(fragment: MainIntelligentCourseNoThreeGroupFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) = startTaskCourseToCourseInfoPrepare(fragment, item)

        @JvmStatic
        fun startTaskCourseToCourseInfoPrepare(fragment: MainIntelligentCourseNoThreeGroupFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) {
            val type = CourseHelper.getCourseTypeDisplay(item)
            val courseCheck = CourseCheck()
            courseCheck.courseID = item.courseId
            courseCheck.lastModified = item.lastModified
            courseCheck.type = type
            courseCheck.isUpdated = CourseUpdateManager.getInstance().needsUpdate(courseCheck)
            val courseInfo = CourseInfo()
            courseInfo.courseID = courseCheck.courseID
            courseInfo.name = item.courseName
            courseInfo.type = type
            courseInfo.cover = item.cover
            courseInfo.diff = item.difficulty
            courseInfo.price = 0.0
            courseInfo.from = "prepare_course"
            courseInfo.isFinish = true
            fragment.startActivity(CourseCheckActivity::class.java, Bundle().apply {
                putString("CHECK", GsonU.string(courseCheck))
                putString("INFO", GsonU.string(courseInfo))
            })
        }

        @JvmStatic
        fun startCourseCheck(fragment: MainIntelligentCourseNoThreeGroupFragment, course: TaskCourse, paperMode: Boolean, keepPage: Boolean) {
            val type = CourseHelper.getCourseTypeDisplay(course)
            val courseCheck = CourseCheck()
            courseCheck.courseID = course.courseId
            courseCheck.lastModified = course.lastModified
            courseCheck.type = type
            courseCheck.isUpdated = CourseUpdateManager.getInstance().needsUpdate(courseCheck)
            val courseInfo = CourseInfo()
            courseInfo.courseID = courseCheck.courseID
            courseInfo.name = course.courseName
            courseInfo.type = type
            courseInfo.cover = course.cover
            courseInfo.diff = course.difficulty
            courseInfo.price = course.price.toDouble()
            courseInfo.isFinish = course.isFinished
            courseInfo.from = "main_intelligent_course"
            val bundle = Bundle()
            bundle.putString("CHECK", GsonU.string(courseCheck))
            bundle.putString("INFO", GsonU.string(courseInfo))
            bundle.putString("course_origin", course.origin)
            bundle.putBoolean("course_go_to_practice", paperMode)
            fragment.startActivity(CourseCheckActivity::class.java, bundle)
        }
    }
}
