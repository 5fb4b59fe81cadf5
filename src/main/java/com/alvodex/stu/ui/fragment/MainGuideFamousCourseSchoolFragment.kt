package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.TextView
import com.alvodex.stu.adapter.FamousClassCNFNAbroadAdapter
import app.contract.MainGuideFamousCourseSchoolContract
import app.presenter.ScheduleView
import app.presenter2.FamousCoursePresenter
import app.ui.listener.FamousClassCharityAdapterProvider
import app.ui.listener.FamousCourseAbroadAdapterLazy
import app.ui.listener.FamousCourseBuyClickSubscriber
import app.ui.listener.FamousCourseCNFNClickListener
import app.ui.listener.FamousCourseForeignClickListener
import app.ui.listener.FamousCourseRefreshRunnable
import app.ui.listener.FamousScheduleConfirmAll
import app.ui.listener.FamousScheduleConfirmOne
import app.ui.listener.FamousSchoolItemHandler
import app.ui.listener.FamousSchoolLazyPresenter
import app.ui.listener.GuideSchoolConfirmClickBinder
import app.ui.listener.GuideSchoolPhoneServiceClickAction
import app.ui.listener.SchoolHomeworkNavigateAction
import app.ui.listener.SchoolSyncNavigateAction
import app.ui.listener.SmartPracticeHistoryClickSubscriber
import app.ui.listener.TeachingMaterialPickerListener
import app.util.CourseHelper
import app.util.FamousReceiveSheet
import app.util.FamousTeacherDialog
import app.util.ReceiveCourseDialog
import app.util.StaticResources as ResourceU
import app.config.CourseUpdateManager
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.adapter.FamousClassCharityAdapter
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.activity.CourseCheckActivity
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.MasterCourseActivity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.bigkoo.pickerview.OptionsPickerView
import com.jakewharton.rxbinding.view.RxView
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 名校课: 教材选择, 学校同步/作业/练习册入口, 名师课和公益课
 */
class MainGuideFamousCourseSchoolFragment : BaseKtFragment(), MainGuideFamousCourseSchoolContract.View {

    val presenter: FamousCoursePresenter by lazy(FamousSchoolLazyPresenter(this))
    val scheduleView: ScheduleView get() = presenter
    val adapter: FamousClassCNFNAbroadAdapter by lazy(FamousCourseAbroadAdapterLazy(this))
    val charityAdapter: FamousClassCharityAdapter by lazy(FamousClassCharityAdapterProvider(this))
    var systemTime = 0L
    var picker: OptionsPickerView<Any>? = null
    val isAttached: Boolean get() = isAdded && activity != null
    private var refreshScheduler: ScheduledExecutorService? = null
    private var minutesForceOffline = 0L
    private var catalogId = 0L
    private var title = ""
    private var showKnowledge = false
    private var books: List<Books> = ArrayList()

    override fun setView(): Int = R.layout.frg_main_guide_famous_course_school

    override fun getArgs(bundle: Bundle?) {
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun ktInitView() {
        adapter.setListener(FamousCourseCNFNClickListener(this))
        charityAdapter.setListener(FamousCourseForeignClickListener(this))
        (findCachedViewById(R.id.vp_my) as ViewPager).adapter = adapter
        (findCachedViewById(R.id.vp_charity) as ViewPager).adapter = charityAdapter
        (findCachedViewById(R.id.srl_root) as SwipeRefreshLayout).setOnRefreshListener { refreshCourseList() }
        scheduleView.showEmpty()
        refreshCourseList()
    }

    override fun ktInitListener() {
        clicks(R.id.tv_select_name).subscribe { openSpecialCatalog() }
        clicks(R.id.tv_school_sync).subscribe(SchoolSyncNavigateAction(this))
        clicks(R.id.tv_school_homework).subscribe(SchoolHomeworkNavigateAction(this))
        clicks(R.id.tv_smart_practice).subscribe(SmartPracticeHistoryClickSubscriber(this))
        clicks(R.id.tv_phone_service).subscribe(GuideSchoolPhoneServiceClickAction(this))
        clicks(R.id.sdv_pay).subscribe(FamousCourseBuyClickSubscriber(this))
    }

    private fun clicks(id: Int) = RxView.clicks(findCachedViewById(id)!!).throttleFirst(500L, TimeUnit.MILLISECONDS)

    fun getCurrentTime(): Long = systemTime

    fun refreshCourseList() {
        presenter.loadData()
    }

    fun isPhoneServiceEnabled(): Boolean = activity is BaseActivity

    fun openSpecialCatalog() {
        scheduleView.showItems(ResourceU.getGradeData())
    }

    fun openHtml(type: Int) {
        startActivity(HtmlActivity::class.java, Bundle().apply { putInt("html_type", type) })
    }

    fun showForeshow() {
        openHtml(35)
    }

    fun enterChineseCourse(item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        if (PreferenceU.getInstance(activity).getBoolean("fc_china" + StudentApplication.getStudentId(), false)) {
            presenter.checkIn(item, false)
        } else {
            presenter.showCountry("PGXZM008000", item)
        }
    }

    fun enterForeignCourse(item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        if (PreferenceU.getInstance(activity).getBoolean("fc_foreign" + StudentApplication.getStudentId(), false)) {
            presenter.checkIn(item, true)
        } else {
            presenter.selectCountry("PGXZM000008", item)
        }
    }

    fun openCourseCheck(item: FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) {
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
        startActivity(CourseCheckActivity::class.java, Bundle().apply {
            putString("CHECK", GsonU.string(courseCheck))
            putString("INFO", GsonU.string(courseInfo))
        })
    }

    fun enterCourse(item: FamousClassBean.ClassSchedule.ClassScheduleItem) {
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
        bundle.putLong("minutes_force_offline", minutesForceOffline)
        startActivity(MasterCourseActivity::class.java, bundle)
    }

    override fun displayAllData(famousClassBean: FamousClassBean) {
        if (!isViewAlive()) return
        (findCachedViewById(R.id.srl_root) as SwipeRefreshLayout).isRefreshing = false
        systemTime = famousClassBean.systemTime
        if (refreshScheduler == null) {
            refreshScheduler = Executors.newSingleThreadScheduledExecutor()
            refreshScheduler?.scheduleAtFixedRate(FamousCourseRefreshRunnable(this), 10, 10, TimeUnit.SECONDS)
        }
        val items = ArrayList<FamousClassBean.ClassSchedule.ClassScheduleItem>()
        famousClassBean.classSchedule_CN?.list?.let { items.addAll(it) }
        famousClassBean.classSchedule_US?.list?.let { items.addAll(it) }
        adapter.setItems(items)
        charityAdapter.setItems(famousClassBean.classSchedule_Promotion?.list ?: ArrayList())
    }

    override fun displayDefault() {
        if (!isViewAlive()) return
        (findCachedViewById(R.id.srl_root) as SwipeRefreshLayout).isRefreshing = false
    }

    override fun checkInSuccess(course: FamousClassBean.ClassSchedule.ClassScheduleItem, classInfo: FamousClassCheck?, showCountry: Boolean) {
        if (!isActivityAlive() || classInfo == null) return
        minutesForceOffline = classInfo.minutesForceOffline
        val dialog = FamousTeacherDialog.newInstance()
        dialog.setup(activity as BaseActivity, course, classInfo, showCountry)
        dialog.setListener(FamousSchoolItemHandler(this, course))
        dialog.show()
    }

    override fun postChineseCourseSuccess(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail) {
        if (!isActivityAlive()) return
        PreferenceU.getInstance(activity).saveBoolean("fc_china" + StudentApplication.getStudentId(), true)
        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val sheet = FamousReceiveSheet.newInstance()
            sheet.bind(activity as BaseActivity, receiveCourseDetail, "fc_china")
            sheet.setListener(FamousScheduleConfirmOne(this, detailBean))
            sheet.show()
        } else {
            presenter.checkIn(detailBean, false)
        }
    }

    override fun postForeignCourseSuccess(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail) {
        if (!isActivityAlive()) return
        PreferenceU.getInstance(activity).saveBoolean("fc_foreign" + StudentApplication.getStudentId(), true)
        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val dialog = ReceiveCourseDialog.create()
            dialog.attachTo(activity as BaseActivity, receiveCourseDetail, "fc_foreign")
            dialog.setListener(FamousScheduleConfirmAll(this, detailBean))
            dialog.show()
        } else {
            presenter.checkIn(detailBean, true)
        }
    }

    override fun postChineseCourseFail(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        hideLoadingDialog()
    }

    override fun postForeignCourseFail(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        hideLoadingDialog()
    }

    override fun showTextBook(textBookShowData: TextBookShowData?) {
        if (!isViewAlive() || textBookShowData == null) return
        title = textBookShowData.name
        catalogId = textBookShowData.id.toLong()
        showKnowledge = StringUtils.equals(textBookShowData.version, "v6")
        (findCachedViewById(R.id.tv_select_name) as TextView).text = title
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
        picker = OptionsPickerView.Builder(activity, TeachingMaterialPickerListener(this, gradeData, publication))
                .setLayoutRes(R.layout.pickerview_custom_options, GuideSchoolConfirmClickBinder(this))
                .build()
        picker?.setPicker(gradeData, publication.value as List<List<*>>)
        picker?.show()
    }

    override fun postTeachingMaterialSuccess() {
        if (!isViewAlive()) return
        scheduleView.showEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshScheduler?.shutdownNow()
        presenter.cancelRequests()
    }

    companion object {
        fun newInstance(): MainGuideFamousCourseSchoolFragment = MainGuideFamousCourseSchoolFragment()

        @JvmStatic
        fun startCourse(fragment: MainGuideFamousCourseSchoolFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem) = fragment.enterCourse(item)

        @JvmStatic
        fun startTaskCourseToCourseInfoPrepare(fragment: MainGuideFamousCourseSchoolFragment, item: FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) = fragment.openCourseCheck(item)

        @JvmStatic
        fun openActivity(fragment: MainGuideFamousCourseSchoolFragment, clazz: Class<*>) = fragment.startActivity(clazz)

        @JvmStatic
        fun openActivityWithExtras(fragment: MainGuideFamousCourseSchoolFragment, clazz: Class<*>, bundle: Bundle) = fragment.startActivity(clazz, bundle)

        @JvmStatic
        fun isShowKnowledge(fragment: MainGuideFamousCourseSchoolFragment): Boolean = fragment.showKnowledge

        @JvmStatic
        fun getCatalogId(fragment: MainGuideFamousCourseSchoolFragment): Long = fragment.catalogId

        @JvmStatic
        fun getBooks(fragment: MainGuideFamousCourseSchoolFragment): List<Books> = fragment.books

        @JvmStatic
        fun getUnit(fragment: MainGuideFamousCourseSchoolFragment): Int = 0

        @JvmStatic
        fun getSemesterColor(fragment: MainGuideFamousCourseSchoolFragment): Boolean = false

        @JvmStatic
        fun getTitle(fragment: MainGuideFamousCourseSchoolFragment): String = fragment.title
    }
}
