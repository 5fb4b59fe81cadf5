/*
 * Runs the home tab that shows intelligent courses: it forwards requests to
 * MainIntelligentCoursePresenter and turns each MainIntelligentCourseContract.View callback into
 * cards, ViewPagers, banners and dialogs. ktInitView calls initData, which asks for the student
 * identity, the four-session courses and the free-claim state. showHaveThreeGroupOrAd then
 * requests section courses, famous classes, banner images and today's task. Grade state is shared
 * through gradeParamList: initGradeAndSemester and the picker fill it, and later
 * getThreeGroupCourse and getIntelligentCourse calls reuse it. Clicks lead either to course-check
 * activities or to a claim, check-in and live-class flow for famous classes. Otto events trigger
 * reloads, and nearly every presenter callback returns early once isViewAlive() is false, because
 * it touches synthetic view references.
 */
package com.alvodex.stu.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.selvonia.commons.OttoManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.MD5
import cn.selvonia.commons.tools.PreferenceU

import com.bigkoo.pickerview.OptionsPickerView
import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.adapter.FamousClassAllCNFNAdapter
import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import app.adapter.IntelligentCourseAdapter2 as IntelligentCourseNewAdapter
import com.alvodex.stu.adapter.TutorNaturalItemAdapter
import app.contract.MainIntelligentCourseContract
import app.model.CourseList as MultiCourseInfo
import app.config.CourseUpdateManager as CourseDbManager
import app.event.OrderPayment as BuySuccessOtto
import com.alvodex.stu.event.CourseEndOtto
import com.alvodex.stu.event.IntelligentPersonalCourseEvent
import com.alvodex.stu.event.RefreshIntelligentByBasicEvent
import app.event.RefreshLearnPlanEvent
import app.event.RefreshMainIntelligentData
import com.alvodex.stu.event.RefreshMicroPracticeEvent
import app.event.RefreshPersonInfo
import com.alvodex.stu.event.ShowTodayTaskFloatButtonEvent
import app.ext.setVisible as visible
import app.guide.shade.RoundedCornersTransform as RoundCornerTransform
import app.live.info.LiveConfig as CurLiveInfo
import app.live.info.LiveSettings as MySelfInfo
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.CourseReportData
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.FourSessionCourse
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.model.OCRPaperList
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.ResourceImage
import com.alvodex.stu.model.SchoolClassInfo
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.TextBookSummaryList
import com.alvodex.stu.model.TodayTask
import com.alvodex.stu.model.TodayVideoInfo
import com.alvodex.stu.model.TutorNaturalBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.activity.CourseCheckActivity
import com.alvodex.stu.ui.activity.CourseStartDetailActivity
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.MasterCourseActivity
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.bumptech.glide.Glide as GlideApp
import app.presenter2.MainIntelligentCoursePresenter
import app.ui.listener.AllFamousClassItemListener
import app.ui.listener.FamousClassCallback
import app.ui.listener.IntelligentScheduleConfirmOne
import app.ui.listener.MainCourseItemCallback
import app.ui.listener.MainSectionClickListener
import app.ui.listener.TaskCourseCallback
import com.alvodex.stu.utils.config.KeyMaps
import app.util.BigLectureGate as AuthHelper
import app.util.ClassTimeUtils
import app.util.CourseHelper as CourseTypeHelper
import app.util.Logger as DebugLog
import app.util.MemberUtils as DialogHelper
import app.util.FamousTeacherDialog
import app.util.FrescoImageLoader as FrescoHelper
import app.util.LessonReceiver
import app.util.StudentIdentityChecker as IdentityHelper
import app.util.ImageLoader as ImageHelper
import app.util.Logger as LogHelper
import app.util.EnvironmentChecker
import app.util.FamousReceiveSheet
import app.util.ReceiveCourseDialog
import app.util.StaticResources as ResourceU
import app.util.SpanTextFormatter as SpanHelper
import app.util.StudentInfoHelper as UserInfoHelper
import app.dialog.CustomDialog
import app.animation.AnimationType as DialogEffect
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.google.gson.JsonSyntaxException
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe
import com.umeng.socialize.UMShareAPI

import kotlinx.android.synthetic.main.frg_main_intelligent_course.*

import org.joda.time.DateTime

import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

@Suppress("SameParameterValue")
class MainIntelligentCourseFragment : BaseKtFragment(), MainIntelligentCourseContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Estimated server clock in milliseconds. displayAllData sets it to the server's systemTime
     * plus 2000, and the executor then adds 10000 on every tick. It is public, and no other method
     * in this class reads it.
     */
    var systemTime: Long = 0

    /**
     * A single-thread scheduler that displayAllData creates only on its first call and onDestroy
     * shuts down. Because it is never recreated, later displayAllData calls reset systemTime but
     * do not start a second ticker.
     */
    private var executor: ScheduledExecutorService? = null

    /**
     * Copied from the check-in result in checkInSuccess, then handed to the live class as the
     * "minutes_force_offline" extra in start. It keeps its default of 0 until a check-in with
     * non-null class info arrives.
     */
    private var minutesForceOffline: Long = 0

    /**
     * Holds the class item across the DownloadMultiResourcesActivity round trip. onActivityResult
     * passes it to start once the download reports success.
     */
    private var currentClassData: FamousClassBean.ClassSchedule.ClassScheduleItem? = null

    private var mTodayVideoInfo: TodayVideoInfo? = null

    private var unitPosition: Int = 0

    private var semesterColor: Boolean = false

    /**
     * The section whose courseTypeV3 is "WORD", taken from the last non-empty loadDataSuccess
     * response. It drives the separate word card and is set back to null when a non-empty response
     * has no such section.
     */
    var sectionBeanToUpWord: IntelligentCourseBean.SectionListBean? = null
    //用户是否已经购买了3件套或ai课程
    private var haveUserIsPaid: Boolean = false

    /**
     * Created on first access, with this fragment as the contract view, so any method that touches
     * presenter builds it.
     */
    val presenter: MainIntelligentCourseContract.Presenter by lazy { MainIntelligentCoursePresenter(this) }
    /**
     * Holds the section list shown in erv_content. updateNoDataView attaches it, and
     * loadDataSuccess clears and refills it.
     */
    public val adapter: IntelligentCourseNewAdapter by lazy { IntelligentCourseNewAdapter(activity) }
    /**
     * Adapter for the famous-class ViewPager mVpCNFN. It receives this fragment and is refreshed
     * on every executor tick.
     */
    private val myAdapter: FamousClassAllCNFNAdapter by lazy { FamousClassAllCNFNAdapter(this) }
    /**
     * Each pager gets its own instance of the same adapter class. fourSessionAdapter backs
     * vpFourSessionsCourse and is filled in showFourSessions.
     */
    private val fourSessionAdapter: FoursSessionsCoursePagerRecycleAdapter by lazy { FoursSessionsCoursePagerRecycleAdapter(activity) }
    private val syncTextBookAdapter: FoursSessionsCoursePagerRecycleAdapter by lazy { FoursSessionsCoursePagerRecycleAdapter(activity) }
    /**
     * Backs vpThreeGroupUpWordCourse. showFourSessions fills it only when a word list or a word
     * placeholder exists.
     */
    private val threeUpWordAdapter: FoursSessionsCoursePagerRecycleAdapter by lazy { FoursSessionsCoursePagerRecycleAdapter(activity) }
    private val tutorNaturalItemAdapter: TutorNaturalItemAdapter by lazy { TutorNaturalItemAdapter(activity, false) }

    /**
     * Stores the showSyncText flag from the last showFreeGet call. The same flag also toggles
     * ivSyncWord.
     */
    private var mShowSyncText = false

    /**
     * The paper course last clicked in a course pager. canEnterCourse reads it after the presenter
     * approves entry, so that callback must follow a click; otherwise the lateinit access throws.
     */
    lateinit var mIntelligentPaperCourse: IntelligentPaperCourse

    /**
     * The vertical offset that scrollToCoreCourse scrolls mNsvHome to. No method in this class
     * assigns it, so while it stays 0 the scroll goes to the top.
     */
    var nestedScrollViewTop: Int = 0

    /**
     * The textbook title chosen in showTextBook, or the placeholder "教材版本" when no textbook is
     * known.
     */
    var title: String? = null

    /**
     * showTextBook sets this to true when the textbook version equals "v6". loadBooksOrCourses
     * then overwrites it with whether a non-empty book list was loaded.
     */
    private var isNew = false

    /**
     * Stays -1 until showTextBook or refreshCatalogId sets it. The value 100 is handled as "no
     * textbook chosen" by showTextBook, loadBooksOrCourses and initGradeAndSemester.
     */
    private var catalogId: Long = -1

    /**
     * Local copy of the last book list from getBooks. It is cleared and refilled rather than
     * replaced, so the list object stays the same.
     */
    private var books = ArrayList<Books>()

    /**
     * The wheel position in the grade picker. It must be set before initPickInternal builds the
     * picker, because setSelectOptions reads it only at build time.
     */
    private var selectGrade: Int = 0

    /**
     * The wheel position in the textbook picker, stored by getPublication just before
     * initPickInternal reads it.
     */
    private var selectPublication: Int = 0

    /**
     * The course behind the personal "today task" card, used by both header click handlers.
     * requestFailure and showTodayTaskCourse replace it with a flagged placeholder when no real
     * course exists.
     */
    var taskCoursePersonal: TaskCourse? = null

    /**
     * Collects the recommended courses passed to showTodayTaskCourse, appending them on every
     * call.
     */
    private val courseList: MutableList<TaskCourse> = ArrayList()

    /**
     * The grade/textbook picker. It stays null until initPickInternal gets a non-empty grade list
     * and a non-empty book list, so showOpition does nothing before then.
     */
    public var pvOptions: OptionsPickerView<*>? = null

    /**
     * Grade keys in the form "GRADE_<index>_A" or "GRADE_<index>_B", sent to getThreeGroupCourse
     * and getIntelligentCourse. For example, grade index 3 with semester FIRST gives
     * ["GRADE_3_A"], and a textbook with no semester gives ["GRADE_3_A", "GRADE_3_B"].
     */
    var gradeParamList = ArrayList<String>()
    /**
     * The grade value plus "上学期" or "下学期". gradeAndSemester2 holds the short form with "上" or "下",
     * and initGradeAndSemester saves that short form under "grade_And_Semester".
     */
    var gradeAndSemester = ""
    var gradeAndSemester2 = ""

    /**
     * These four titles hold the typeDesc of the WORD, KNOWLEDGE, KNOWLEDGE_1P1 and READING
     * sections seen in the last loadDataSuccess.
     */
    private var haveThreeGroupWordTitle = ""
    private var haveThreeGroupKnowledgeTitle = ""
    private var haveThreeGroup1P1Title = ""
    public var haveThreeGroupReadingTitle = ""

    /**
     * Request code for the resource download launched before a famous class starts, checked in
     * onActivityResult.
     */
    private val REQUEST_CODE = 4

    /**
     * Request code for the planning page opened by setPreference. A result code of 10 for it
     * reloads the whole tab.
     */
    private val REQUEST_CODE_FOREIGN_CLASS = 5

    /**
     * The target page for sdvAiPay clicks, taken from index_advertisement_url in showFreeAd.
     */
    var indexAdvertisementUrl = ""

    /**
     * The target page for sdvAiPayFourSessions clicks, taken from index_unPurchase_banner_url in
     * showFreeAd.
     */
    var indexAdvertisementUrlFourSessions = ""

    /**
     * Created lazily in showCheckCourseInfoError and reused on later errors, so only one instance
     * exists.
     */
    var customDialog: CustomDialog? = null

    companion object {
        /**
         * Exposed as a static method for Java callers. It takes no arguments and sets no bundle.
         */
        @JvmStatic
        fun newInstance(): MainIntelligentCourseFragment {
            return MainIntelligentCourseFragment()
        }
    }


    /**
     * Re-requests the section courses, the three-group courses without a page switch, and the
     * grade knowledge, all with the current gradeParamList. Two Otto subscribers share this
     * reload.
     */
    private fun reloadLearnedCourses() {
        presenter.getIntelligentCourse(gradeParamList)
        presenter.getThreeGroupCourse(gradeParamList, false)
        presenter.getGradeKnowledge()
    }

    /**
     * Called from startTakePic before the camera opens. It resets the shared OCR uploader and then
     * starts OCRAiSubmitImgService with SUBMIT_TYPE_SUBMIT set, so the service starts from a
     * cleared upload queue.
     */
    private fun startSubmitImgService() {
        //开启服务上传图片
        StudentApplication.ocrUploader().reset()
        val bundleOcr = Bundle()
        bundleOcr.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1")
        val ocrIntent = Intent(activity, OCRAiSubmitImgService::class.java)
        ocrIntent.putExtras(bundleOcr)
        activity.startService(ocrIntent)

    }

    /**
     * Stops the pull-to-refresh spinner and stores a placeholder TaskCourse marked isRequestFail.
     * A header click then passes that placeholder to startCourseToPractice instead of a real
     * course. The card shows a default cover and a "tap to retry" label.
     */
    override fun requestFailure() {
        if(!isViewAlive()) return
        if (srl_root != null) {
            if (srl_root.isRefreshing) {
                srl_root.isRefreshing = false
            }
        }
        val list = ArrayList<TaskCourse>()
        val course = TaskCourse()
        course.isRequestFail = true
        course.isAllCourseFinish = false
        list.add(course)
        taskCoursePersonal = list[0]
        mRlPersonalEx.visible(true)
        ImageHelper.loadRoundedResourceWithCorner(context,
                R.drawable.course_default_no_course,
                mIvPersonalCover,
                5F, RoundCornerTransform.CornerType.ALL,
                R.drawable.course_default_no_course,
                R.drawable.course_default_no_course)
        mTvPersonalName.text = "点击重试，加载课程数据"
        mVPersonalShape.visibility = View.GONE
    }

    /**
     * Builds a Preference from the current student's stored profile. It returns an empty
     * Preference when no student is cached. courseLevel is copied only when non-empty, goal only
     * when present (its id is asserted non-null), and the student's term goes into the field named
     * trem.
     */
    private fun getHistoryPreference(): Preference? {
        val userBaseInfo = UserInfoHelper.getCurrentStudent() ?: return Preference()

        val default_goal = userBaseInfo.goal    //目标
        val preference = Preference()
        val course_level = userBaseInfo.courseLevel    //级别
        if (StringUtils.isNotEmpty(course_level)) {
            preference.courseLevel = course_level
        }
        if (default_goal != null) {
            preference.goal = default_goal.id!!
        }
        preference.publication = userBaseInfo.publication
        preference.grade = userBaseInfo.grade
        preference.rate = userBaseInfo.rate
        preference.trem = userBaseInfo.term
        preference.purchase = userBaseInfo.purchase
        preference.schedule = userBaseInfo.schedule
        preference.purchase_v2 = userBaseInfo.purchase_v2
        return preference
    }

    /**
     * Shows only the text before the first "+" in the publication. For example, "A+B" displays
     * "A", and a value with no "+" displays whole.
     */
    override fun refreshView(preference: Preference?) {
        if(!isViewAlive()) return
        if (tv_select_name == null) return
        if (preference != null) {
            val publication = preference.publication
            if (publication != null) {
                tv_select_name.text = publication.split("+")[0]
            }
        }
    }

    /**
     * Public entry point that adapter listeners and Otto handlers use to reload famous classes.
     */
    fun getFamousClassData() {
        presenter.getFamousClassData()
    }

    private fun onBooksUpdated(books: ArrayList<Books>) {
        if(!isViewAlive()) return
    }

    override fun setView(): Int {
        return R.layout.frg_main_intelligent_course
    }

    /**
     * Decides between asking the server about a paper course and opening it directly. haveIsOrNo
     * is true when at least one of these holds: the course is available, the member is an old
     * payer, the member is a v2 old user, or the course is free. Non-basic courses always go to
     * getCourseDetail with their course_type_v3.
     */
    public fun startPaperCourse(intelligentPaperCourse: IntelligentPaperCourse) {
        val basicKnowledgeOrBasicWord = intelligentPaperCourse.basic_knowledge || intelligentPaperCourse.basic_word
        val isFinish = IdentityHelper.isCourseAvailable(intelligentPaperCourse)
        val isOldContractType = IdentityHelper.isMemberOldPaid(null)//是否是老用户
        val isOldHaveNewContractType = IdentityHelper.isMemberV2Old(null)
        val free = intelligentPaperCourse.free//是否显示免费体验
        val haveIsOrNo = !(!isFinish && !isOldContractType && !isOldHaveNewContractType && !free)
        LogHelper.log("首页学校同步 课程类型：basic_knowledge : " + intelligentPaperCourse.basic_knowledge + " basic_word: "
                + intelligentPaperCourse.basic_word + " knowledgeOrWord: "
                + basicKnowledgeOrBasicWord + " isFinish: " + isFinish + " 是否是老付费用户: "
                + isOldContractType + " 是否是新版本老用户: " + isOldHaveNewContractType + " 是否显示免费体验: " + free + " 是否可以进入课程: " + haveIsOrNo + " ")
        if (basicKnowledgeOrBasicWord) {
            // Basic courses query the server when the word course is not yet finished or when
            // entry is not allowed. For example, an unfinished basic_word course calls
            // getCourseDetail with "TEXTBOOK_V1_WORD" even when haveIsOrNo is true, while an
            // allowed basic_knowledge course opens directly.
            if ((intelligentPaperCourse.basic_word && !isFinish) || !haveIsOrNo) {
                if (intelligentPaperCourse.basic_word) {
                    presenter.getCourseDetail(intelligentPaperCourse.getCourseId(), "TEXTBOOK_V1_WORD")
                } else {
                    presenter.getCourseDetail(intelligentPaperCourse.getCourseId(), "TEXTBOOK_V1_KNOWLEDGE")
                }
            } else {
                startCourseFourSession(intelligentPaperCourse, true, false, false)
            }
        } else {
            LogHelper.log("当前 course_type_v3 " + intelligentPaperCourse.course_type_v3)
            presenter.getCourseDetail(intelligentPaperCourse.getCourseId(), intelligentPaperCourse.course_type_v3)
        }
    }

    /**
     * The presenter callback after getCourseDetail clears the course. It reopens the course stored
     * by the last pager click and goes to CourseCheckActivity.
     */
    override fun canEnterCourse() {
        if (!isViewAlive()) return
        startCourseFourSession(mIntelligentPaperCourse, true, false, false)
    }

    override fun refreshCatalogId(id: Long) {
        if(!isViewAlive()) return
        this.catalogId = id
    }

    /**
     * Posting runs the scroll after pending layout passes, so the target offset is applied once
     * mNsvHome is laid out.
     */
    fun scrollToCoreCourse() {
        if (mNsvHome != null) {
            mNsvHome.post { mNsvHome.scrollTo(0, nestedScrollViewTop) }
        }
    }

    /**
     * 今日课程推荐 智能
     */
    override fun showTodayTaskCourse(taskCourseList: List<TaskCourse>, wordCourseList: List<TaskCourse>, recommendTaskCourseList: List<TaskCourse>) {
        // Only the first task course is bound to the personal card. With an empty list or a null
        // first item, the card shows "new courses coming" and stores a placeholder marked
        // isAllCourseFinish.
        if(!isViewAlive()) return
        if (srl_root != null) {
            if (srl_root.isRefreshing) {
                srl_root.isRefreshing = false
            }
        }
        mRlPersonalEx.visible(true)
        if(ListU.notEmpty(taskCourseList)&& null != taskCourseList[0]) {
            taskCoursePersonal = taskCourseList[0]
            val taskCourseCatch = taskCourseList[0]
            bindTodayTaskCard(taskCourseCatch,
                    mIvPersonalCover,
                    mVPersonalShape,
                    mTvPersonaCompletion,
                    mTvPersonalName,
                    mTvPersonalKnowledge,
                    mTvPersonalCatalog,
                    true,
                    mTvPersonalPractice)
        } else {
            taskCoursePersonal = TaskCourse()
            taskCoursePersonal!!.isAllCourseFinish = true
            ImageHelper.loadRoundedResourceWithCorner(context,
                    R.drawable.bg_task_course_no_more_new,
                    mIvPersonalCover,
                    5F, RoundCornerTransform.CornerType.ALL,
                    R.drawable.bg_task_course_no_more_new,
                    R.drawable.bg_task_course_no_more_new)
            mTvPersonalName.text = "新课即将上线，敬请期待"
            mVPersonalShape.visibility = View.GONE
        }
        courseList.addAll(recommendTaskCourseList)
    }

    /**
     * Fills one today-task card. A non-empty cover becomes serverHost + the student_data_data
     * string + cover + "?access=" + access token. Without a cover the default bg_learn_more image
     * is used. The completion badge and the practice button show only for finished courses with a
     * non-empty mark.
     */
    private fun bindTodayTaskCard(taskCourse: TaskCourse, ivPersonalCover: ImageView,
                                  rlPersonalDone: RelativeLayout,
                                  tvPersonaCompletion: TextView,
                                  tvPersonalName: TextView,
                                  tvPersonalKnowledge: TextView,
                                  tvPersonalCatalog: TextView,
                                  needNote: Boolean = false,
                                  tvPersonalPractice: TextView? = null) {
        val imgCover = taskCourse.cover
        if (StringUtils.isNotEmpty(imgCover)) {
            val bean = StudentApplication.serverInfo()
            val imgUrlToday = (bean.serverHost
                    + getString(R.string.student_data_data)
                    + imgCover + "?access="
                    + StudentApplication.accessToken())
            ImageHelper.loadRoundedUrl(activity,
                    imgUrlToday,
                    ivPersonalCover,
                    5F,
                    RoundCornerTransform.CornerType.ALL,
                    R.drawable.bg_learn_more, R.drawable.bg_learn_more)
        } else {
            ImageHelper.loadRoundedResourceWithCorner(activity,
                    R.drawable.bg_learn_more,
                    ivPersonalCover,
                    5F,
                    RoundCornerTransform.CornerType.ALL,
                    R.drawable.bg_learn_more,
                    R.drawable.bg_learn_more)
        }
        if (taskCourse.isFinished) {
            rlPersonalDone.visibility = View.VISIBLE
            val mark = taskCourse.mark
            if (StringUtils.isNotEmpty(mark)) {
                // "A_PLUS" shows the localized description, and any other mark shows as raw text.
                // Marks outside A, B, C, D and A_PLUS get no background in the when below, so the
                // badge keeps whatever background it had before.
                if (mark == "A_PLUS") {
                    tvPersonaCompletion.text = context.getString(R.string.result_a_plus_desc)
                } else {
                    tvPersonaCompletion.text = mark
                }
                tvPersonaCompletion.visibility = View.VISIBLE
                when (mark) {
                    "A" ->
                        tvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_a_today_word)
                    "B" ->
                        tvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_b_today_word)
                    "C" ->
                        tvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_c_today_word)
                    "D" ->
                        tvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_d_today_word)
                    "A_PLUS" ->
                        tvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_a_plus_today_word)
                }
                // The practice button shows only when the caller asks for notes and the finished
                // course has notes flagged but not yet done.
                if (needNote && tvPersonalPractice != null) {
                    tvPersonalPractice.visible(taskCourse.isFlagNotes && !taskCourse.isFinishedNotes)
                }
            } else {
                tvPersonaCompletion.visibility = View.GONE
            }

        } else {
            rlPersonalDone.visibility = View.GONE
            tvPersonaCompletion.visibility = View.GONE
        }
        tvPersonalName.text = taskCourse.courseName
        //知识点
        val dotNames = taskCourse.getNationalKnowledge()
        // The knowledge line hides when the course has no knowledge names, but its text is still
        // set to the prefix plus the empty value.
        tvPersonalKnowledge.visibility = if (StringUtils.isNotEmpty(dotNames)) View.VISIBLE else View.GONE
        tvPersonalKnowledge.text = getString(R.string.main_knowledge) + dotNames
        tvPersonalCatalog.text = CourseTypeHelper.getTypeName(CourseTypeHelper.getCourseType(taskCourse), false).toString()

    }



    /**
     * Opens CourseCheckActivity for a famous-class course in "prepare_course" mode. Price is
     * forced to 0 and finished to true, and both the check and info objects are sent as Gson JSON
     * under "CHECK" and "INFO".
     */
    public fun startTaskCourseToCourseInfoPrepare(courseInfoEntity: FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity) {
        val courseType = CourseTypeHelper.getCourseType(courseInfoEntity)
        //首先获得check对象
        val courseCheck = CourseCheck()
        courseCheck.courseID = courseInfoEntity.courseId
        courseCheck.lastModified = courseInfoEntity.lastModified
        courseCheck.type = courseType
        // Asks the course database manager whether this course id, type and lastModified need an
        // update, so the check screen knows whether to refresh its resources.
        courseCheck.setIsUpdated(CourseDbManager.getInstance().isUpdated(courseCheck))
        //获得info对象
        val courseInfo = CourseInfo()
        courseInfo.courseID = courseCheck.getCourseID()
        courseInfo.name = courseInfoEntity.courseName
        courseInfo.type = courseType
        courseInfo.cover = courseInfoEntity.cover
        courseInfo.diff = courseInfoEntity.difficulty
        courseInfo.price = 0.0
        courseInfo.from = "prepare_course"
        courseInfo.setFinish(true)


        //传递数据给checkActivity
        val bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(courseCheck))
        bundle.putString("INFO", GsonU.string(courseInfo))
        startActivity(CourseCheckActivity::class.java, bundle)
    }

    /**
     * Opens CourseCheckActivity for a today-task course tagged "main_intelligent_course". With
     * paperMode false it sets whether micro-practice text shows. With paperMode true it adds the
     * three practice flags that send the check screen straight to practice.
     */
    public fun startCourseCheck(taskCourseV2: TaskCourse, paperMode: Boolean) {
        val courseType = CourseTypeHelper.getCourseType(taskCourseV2)
        //首先获得check对象
        val courseCheck = CourseCheck()
        courseCheck.courseID = taskCourseV2.courseId
        courseCheck.lastModified = taskCourseV2.lastModified
        courseCheck.type = courseType
        val isUpdated = CourseDbManager.getInstance().isUpdated(courseCheck)
        courseCheck.setIsUpdated(isUpdated)
        //获得info对象
        val courseInfo = CourseInfo()
        courseInfo.courseID = courseCheck.getCourseID()
        courseInfo.name = taskCourseV2.courseName
        courseInfo.type = courseType
        courseInfo.cover = taskCourseV2.cover
        courseInfo.diff = taskCourseV2.difficulty
        courseInfo.price = taskCourseV2.price
        courseInfo.setFinish(taskCourseV2.isFinished)
        courseInfo.from = "main_intelligent_course"


        // 微课相关
        if (!paperMode) {
            courseInfo.setFinish(taskCourseV2.isFinished)//课程是否学习完成
            val showMicroText = taskCourseV2.isFinished && taskCourseV2.isFlagNotes && !taskCourseV2.isFinishedNotes
            LogHelper.log("自主学习  今日任务点击封面是否可以去练习$showMicroText")
            courseInfo.setShowMicroText(showMicroText)
        }



        //传递数据给checkActivity
        val bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(courseCheck))
        bundle.putString("INFO", GsonU.string(courseInfo))
        //课程来源
        bundle.putString("course_origin", taskCourseV2.origin)
        if (paperMode) {
            LogHelper.log("自主学习  今日任务点击封面去练习按钮")
            bundle.putBoolean("course_go_to_practice", true)
            bundle.putBoolean("course_go_to_practice_to_connect", false)
            bundle.putBoolean("course_go_to_practice_still_no_study", true)
        }
        startActivity(CourseCheckActivity::class.java, bundle)
    }


    /**
     * A per-user boolean under "fc_china"+userId marks the Chinese famous class as already
     * claimed. When it is set, the class goes straight to check-in; otherwise the course is
     * claimed first, and postChineseCourseSuccess or postChineseCourseFail continues the flow.
     */
    public fun startCourseDetail(intelligentCourseBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        if (PreferenceU.getInstance(activity).getBoolean("fc_china" + StudentApplication.userId(), false)) {
            //已开通，直接进入课程
            presenter.checkIn(intelligentCourseBean, false)
        } else {
            //先领取，后进入课程
            presenter.receiveChineseCourse("PGXZM008000", intelligentCourseBean)
        }
    }

    /**
     * Same pattern as startCourseDetail, but it uses the "fc_foreign"+userId flag and checks in
     * with the foreign flag set to true.
     */
    public fun enterForeignCourse(intelligentCourseBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        if (PreferenceU.getInstance(activity).getBoolean("fc_foreign" + StudentApplication.userId(), false)) {
            //已开通，直接进入课程
            presenter.checkIn(intelligentCourseBean, true)
        } else {
            //先领取，后进入课程
            presenter.receiveForeignCourse("PGXZM000008", intelligentCourseBean)
        }
    }


    /**
     * Header-card click. When the identity checker allows the course, it goes to startCourseCheck
     * outside paper mode; otherwise LessonReceiver runs a claim flow whose TaskCourseCallback
     * keeps the course for later.
     */
    fun startCourseToPractice(taskCourse: TaskCourse) {
        if (IdentityHelper.canStartCourseFrom(taskCourse, "main_intelligent_course")) {
            startCourseCheck(taskCourse, false)
        } else {
            LessonReceiver().receiveLesson(activity as BaseActivity, TaskCourseCallback(this, taskCourse))
        }
    }

    /**
     * Practice-button click. v2 new members with network go to the check screen in paper mode, and
     * other members see the buy dialog. When there is no network for a v2 new member, nothing
     * happens here.
     */
    fun checkStartCourse(taskCourse: TaskCourse) {
        if(!isViewAlive()) return
        if (IdentityHelper.isMemberV2New(null)) {
            if (StudentApplication.checkNetwork()) {
                startCourseCheck(taskCourse, true)
            }
        } else {
            val currentActivity = activity
            DialogHelper.showBuyDialog(currentActivity,
                    currentActivity.getString(R.string.go_bug_new_identity_title),
                    activity.getString(R.string.go_bug_new_identity_content),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.member_open_go_soon))
        }
    }

    /**
     * Hides the famous-class strip and resets the next-class card to its default cover and fixed
     * headline.
     */
    override fun noData() {
        if(!isViewAlive()) return
        mLlCNFNCourse.visibility = View.GONE
        ImageHelper.loadResource(context, R.drawable.image_toup_oliver, mIvToUpCourseCover,
                R.drawable.image_toup_oliver, R.drawable.image_toup_oliver)

        mTvCourseToUpCourseName.text = "问题探究式课堂，拔高英语思维力"

    }

    private fun scrollByDistance(distance: Int) {
        mNsvHome.post { mNsvHome.smoothScrollBy(0, distance) }
    }


    /**
     * Also reached from requested when the OCR history is empty. It shows a single "no paper
     * homework" line and hides the second title and its separator.
     */
    override fun onNoTaskCourses() {
        if(!isViewAlive()) return
        tvAiLearnTitleOne.text = "还没有需要完成得纸质作业呢"
        tvAiLearnTitleTwo.visibility = View.GONE
        tvAiLearnPoint.visibility = View.GONE
    }

    /**
     * Routes by the chosen textbook. A null value shows the no-data view. An empty type, or a
     * catalogId of 100, shows the "choose textbook" prompt and goes through
     * loadBooksOrCourses(false). A real catalog loads knowledge and then either calls removeItem
     * for version "v6" or calls loadBooksOrCourses(false), which asks showItemDetail for that
     * catalog.
     */
    override fun showTextBook(textBookShowData: TextBookShowData?) {
        if(!isViewAlive()) return
        if (textBookShowData != null) {
            updateNoDataView(false)
            if (StringUtils.isEmpty(textBookShowData.type)) {//代表没选教材
                title = "教材版本"
                tv_select_name.text = "请选择教材版本"
                loadBooksOrCourses(false, ArrayList())
            } else {
                title = textBookShowData.name
                catalogId = textBookShowData.getId()
                isNew = StringUtils.equals(textBookShowData.getVersion(), "v6")
                presenter.showItems(ResourceU.getGradeData())
                if (catalogId == 100L) {
                    tv_select_name.text = "请选择教材版本"
                    loadBooksOrCourses(false, ArrayList())
                } else {
                    tv_select_name.text = title
                    updateNoDataView(false)
                    presenter.getKnowledge()
                    if (isNew) {
                        presenter.removeItem(catalogId)
                    } else {
                        loadBooksOrCourses(false, ArrayList())
                    }
                }
            }
        } else {
            title = "教材版本"
            tv_select_name.text = "请选择教材版本"
            updateNoDataView(true)
        }
    }


    override fun showCatalogData(list: List<Books>?) {
        if(!isViewAlive()) return
    }

    /**
     * Replaces the cached books and passes true to loadBooksOrCourses only when the list is
     * non-empty. That flag becomes isNew and skips the catalog-detail request.
     */
    override fun getBooks(books: List<Books>) {
        if(!isViewAlive()) return
        this.books.clear()
        this.books.addAll(books)
        updateNoDataView(false)
        loadBooksOrCourses(!books.isEmpty(), this.books)
    }

    /**
     * When needChangeNoThreeGroupPage is true, this only decides whether the parent
     * MainGuideIntelligentCourseFragment shows its empty page: it does when emptyType is
     * "GRADE_NO_COURSE" and there are no sections. Otherwise it rebuilds the section list and the
     * word card. The parent cast assumes this fragment is nested in that parent type.
     */
    override fun loadDataSuccess(data: IntelligentCourseBean, needChangeNoThreeGroupPage: Boolean) {
        if(!isViewAlive()) return
        if (srl_root != null) {
            if (srl_root.isRefreshing) {
                srl_root.isRefreshing = false
            }
        }
        if (needChangeNoThreeGroupPage) {
            if (StringUtils.equals(data.emptyType, "GRADE_NO_COURSE") && ListU.isEmpty(data.sectionList)) {
                (parentFragment as MainGuideIntelligentCourseFragment).haveNoThreeGroup()
            } else {
                presenter.hideEmpty()
            }
        } else {//moduleList 一个size 就是一个模块
            mLLErvContent.visibility = View.VISIBLE
            adapter.clear()
            val sectionListBeen = ArrayList<IntelligentCourseBean.SectionListBean>()
            // The three loops force the display order KNOWLEDGE, then KNOWLEDGE_1P1, then READING,
            // whatever order the server uses. For example, [READING, WORD, KNOWLEDGE] becomes
            // [KNOWLEDGE, READING] in the adapter, with WORD moved to its own card. Sections of
            // any other type are not added.
            val sortedType = arrayOf("KNOWLEDGE", "KNOWLEDGE_1P1", "READING")
            val notEmpty = ListU.notEmpty(data.sectionList)
            if (notEmpty) {
                val sectionList = data.sectionList
                for (sectionListBean in sectionList) {
                    if (StringUtils.equals(sectionListBean.courseTypeV3, sortedType[0])) {
                        haveThreeGroupKnowledgeTitle = sectionListBean.typeDesc
                        sectionListBeen.add(sectionListBean)
                    }
                }
                for (sectionListBean in sectionList) {
                    if (StringUtils.equals(sectionListBean.courseTypeV3, sortedType[1])) {
                        haveThreeGroup1P1Title = sectionListBean.typeDesc
                        sectionListBeen.add(sectionListBean)
                    }
                }
                for (sectionListBean in sectionList) {
                    if (StringUtils.equals(sectionListBean.courseTypeV3, sortedType[2])) {
                        haveThreeGroupReadingTitle = sectionListBean.typeDesc
                        sectionListBeen.add(sectionListBean)
                    }
                }
                // If several WORD sections arrive, the last one wins, because the loop does not
                // break.
                var haveToUpWord = false
                for (sectionListBean in sectionList) {
                    if (StringUtils.equals(sectionListBean.courseTypeV3, "WORD")) {
                        LogHelper.log("单词进阶 成功赋值")
                        sectionBeanToUpWord = sectionListBean
                        haveThreeGroupWordTitle = sectionListBean.typeDesc
                        haveToUpWord = true
                    }
                }
                if (!haveToUpWord) {
                    sectionBeanToUpWord = null
                }
                adapter.addAll(sectionListBeen)
            } else {
                // With an empty section list, the adapter stays cleared and sectionBeanToUpWord
                // keeps the value from the previous response, so the word card below still
                // reflects that earlier section.
                mLLErvContent.visibility = View.VISIBLE
                val sectionListBeanList = data.sectionList
                sectionListBeen.addAll(sectionListBeanList)
            }
            if (sectionBeanToUpWord != null) {
                mRlToUpWord.visibility = View.VISIBLE

                val courseCover = sectionBeanToUpWord!!.courseCover
                if (courseCover != null && !courseCover.isBlank()) {
                    val url = StringBuilder().append(StudentApplication.serverInfo().serverHost)
                            .append("student/publication/data/data/")
                            .append(sectionBeanToUpWord!!.courseCover)
                            .append("?access=")
                            .append(StudentApplication.accessToken())
                            .toString()
                    sdvToUpWordCover.setImageURI(Uri.parse(url))
                } else {
                    // 2131231214 is the compiled id of the default word cover drawable
                    sdvToUpWordCover.setImageURI(Uri.parse("res://" + context.packageName + "/2131231214"))
                }

                tvToUpWordTitle.text = sectionBeanToUpWord!!.typeDesc
                tvToUpWordCourseName.text = sectionBeanToUpWord!!.courseName
                // The fresh-count badge shows only when amountFresh is above 0. Its text is still
                // updated when it is hidden.
                tvToUpWordNewRefresh.visibility = if (sectionBeanToUpWord!!.amountFresh > 0) View.VISIBLE else View.GONE
                tvToUpWordNewRefresh.text = sectionBeanToUpWord!!.amountFresh.toString()
                // A non-empty finishedRate shows the green completion view. Otherwise the course
                // count is shown as "N课", with N bold black and "课" in grey at 0.4 relative size.
                if (StringUtils.isNotEmpty(sectionBeanToUpWord!!.finishedRate)) {
                    rlToUpWordFinish.visibility = View.VISIBLE
                    llToUpWordCount.visibility = View.GONE
                    val colorInfo = Color.parseColor("#FF63AA3E")
                    tvToUpWordFinish.setTextColor(colorInfo)
                    tvToUpWordFinish.text = sectionBeanToUpWord!!.finishedRate
                } else {
                    rlToUpWordFinish.visibility = View.GONE
                    llToUpWordCount.visibility = View.VISIBLE
                    tvToUpWordNotPractice.visibility = View.GONE
                    tvToUpWordCount.text = SpanHelper.spanPairColored(sectionBeanToUpWord!!.amountCourse.toString(),
                            Color.BLACK, true, "课", context.resources.getColor(R.color.c_666666), false, 0.4f
                    )
                }
            } else {
                mRlToUpWord.visibility = View.GONE
            }

        }
    }

    /**
     * The paid flag is stored before getResourceImage is sent, because showFreeAd reads
     * haveUserIsPaid to choose which banner to show when the image data returns.
     */
    override fun showHaveThreeGroupOrAd(studentIdentityInfo: StudentIdentityInfo?) {
        if(!isViewAlive()) return
        haveUserIsPaid = IdentityHelper.isUserPaid(studentIdentityInfo)
        presenter.getIntelligentCourse(gradeParamList)
        presenter.getFamousClassData()
        presenter.getThreeGroupCourse(gradeParamList, false)
        presenter.getResourceImage()
        presenter.getTodayTaskCourse()
    }

    /**
     * Paid users get sdvAiPay at half the screen width in height; unpaid users get
     * sdvAiPayFourSessions at width / 2.2. For a 1080 px screen that is 540 px versus 490.9,
     * rounded to 491 px. Each banner falls back to a bundled drawable when no remote image path is
     * given.
     */
    override fun showFreeAd(resourceImage: ResourceImage?) {
        if(!isViewAlive()) return
        val phoneDisplay = StudentApplication.screenWidth()
        // When EnvironmentChecker reports false, all purchase banners and the divider are hidden,
        // whatever the paid state.
        val packageType = EnvironmentChecker.isNotXuzhou()
        if (packageType) {//支持广告投放
            if (haveUserIsPaid) {
                sdvAiPay.visible(true)
                vLineBasic.visible(true)
                sdvAiPayFourSessions.visible(false)

                if (resourceImage != null) {
                    indexAdvertisementUrl = resourceImage.index_advertisement_url
                }


                val phoneHeight = (phoneDisplay / 2f).roundToInt()
                val sdvBuySyncText = GenericDraweeHierarchyBuilder(resources).setFadeDuration(300)
                        .setPlaceholderImage(resources.getDrawable(R.drawable.main_in_ai_buy_ad), ScalingUtils.ScaleType.CENTER_CROP).build()
                sdvAiPay.hierarchy = sdvBuySyncText
                if (resourceImage != null && StringUtils.isNotEmpty(resourceImage.index_advertisement_phone_v2)) {
                    sdvAiPay.controller = FrescoHelper.buildSizedController(resourceImage.index_advertisement_phone_v2, phoneDisplay, phoneHeight)
                } else {
                    sdvAiPay.controller = FrescoHelper.buildResourceController(R.drawable.main_in_ai_buy_ad, phoneDisplay, phoneHeight)
                }
                //比例
                sdvAiPay.aspectRatio = 2.0F
            } else {
                sdvAiPay.visible(false)
                vLineBasic.visible(false)
                sdvAiPayFourSessions.visible(true)

                if (resourceImage != null) {
                    indexAdvertisementUrlFourSessions = resourceImage.index_unPurchase_banner_url
                }
                val phoneHeight = (phoneDisplay / 2.2f).roundToInt()

                val sdvBuySyncText = GenericDraweeHierarchyBuilder(resources).setFadeDuration(300)
                        .setPlaceholderImage(resources.getDrawable(R.drawable.main_in_ai_buy_four_sessions), ScalingUtils.ScaleType.CENTER_CROP).build()
                sdvAiPayFourSessions.hierarchy = sdvBuySyncText
                if (resourceImage != null && StringUtils.isNotEmpty(resourceImage.index_unPurchase_banner_image_phone)) {
                    sdvAiPayFourSessions.controller = FrescoHelper.buildSizedController(resourceImage.index_unPurchase_banner_image_phone, phoneDisplay, phoneHeight)
                } else {
                    sdvAiPayFourSessions.controller = FrescoHelper.buildResourceController(R.drawable.main_in_ai_buy_four_sessions, phoneDisplay, phoneHeight)
                }
                //比例
                sdvAiPayFourSessions.aspectRatio = 2.2F

            }

        } else {//不支持广告投放
            LogHelper.log("徐州的版本不显示购买图片")
            sdvAiPay.visible(false)
            vLineBasic.visible(false)
            sdvAiPayFourSessions.visible(false)
        }
    }


    /**
     * 获取所有年级下，教材知识点接口
     */
    override fun getKnowledge(teachingMaterialKnowledge: TeachingMaterialKnowledge) {
        // Draws the knowledge progress from index 0 and shows the total as "N个". A null knowledge
        // object leaves the previous display in place.
        if(!isViewAlive()) return
        val knowledge = teachingMaterialKnowledge.getKnowledge()
        if (knowledge != null) {
            pl_knowledge_new.setProgressData(knowledge, 0)
            tvCourseNum.text = SpanHelper.spanPair(knowledge.total.toString(), false, "个", false, 0.74f)
        }
    }

    /**
     * Builds two pager lists from the four-session response. The main list holds demo courses,
     * then task courses, and may end with a placeholder course flagged all-finished or locked. The
     * word list follows the same pattern with its own placeholder. Each pager opens on its first
     * unfinished item.
     */
    override fun showFourSessions(fourSessionCourse: FourSessionCourse?) {
        if(!isViewAlive()) return
        val mTaskCourse = ArrayList<IntelligentPaperCourse>()

        val phoneDisplay = StudentApplication.screenWidth()
        // Pages are 90% of the screen wide, for example 972 px on a 1080 px screen, centred with
        // d8 margins between pages.
        val frgWidth = phoneDisplay * 9 / 10
        val height = resources.getDimensionPixelOffset(R.dimen.d182)
        val intelligentPaperCourse = IntelligentPaperCourse("", "", "", "",
                "", "",  "", 0, null, false, false, "", "", false,
                false, false, "", false, false, "", null,
                null, null, "", "", "", false, false, false, 0, "", 0.00, 0.00, false, "", "", "", "", false, false, false, false, false)
        if (fourSessionCourse != null) {
            var haveCourse = false
            val coursesDemo = fourSessionCourse.getCoursesDemo()
            if (coursesDemo != null && ListU.notEmpty(coursesDemo.single)) {
                val singleCourseList = coursesDemo.single!!
                mTaskCourse.addAll(singleCourseList)
                haveCourse = true
            }
            val coursesTask = fourSessionCourse.getCoursesTask()
            if (coursesTask != null && ListU.notEmpty(coursesTask.single)) {
                val singleCourseList = coursesTask.single!!
                mTaskCourse.addAll(singleCourseList)
                // When task courses exist but the server reports no more courses, an all-finished
                // KNOWLEDGE placeholder is added after them.
                if (!fourSessionCourse.getFlagHaveCourse()) {//无课程时仍显示无课程的视图
                    intelligentPaperCourse.setAllFinished(true)//无课程
                    intelligentPaperCourse.setModel("KNOWLEDGE")
                    mTaskCourse.add(intelligentPaperCourse)
                }
            } else {
                // With no demo or task courses, the placeholder is either all-finished (the server
                // says none exist) or locked with the fail cover (the server says courses exist
                // but none were returned).
                if (!haveCourse) {
                    if (!fourSessionCourse.getFlagHaveCourse()) {
                        intelligentPaperCourse.setAllFinished(true)
                        intelligentPaperCourse.setModel("KNOWLEDGE")
                        mTaskCourse.add(intelligentPaperCourse)
                    } else {
                        intelligentPaperCourse.setFailCover(true)
                        intelligentPaperCourse.setAllFinished(false)//加锁
                        intelligentPaperCourse.setModel("KNOWLEDGE")
                        mTaskCourse.add(intelligentPaperCourse)
                    }
                }
            }

            val intelligentPaperCourseWord = IntelligentPaperCourse("", "", "", "",
                    "", "", "", 0, null, false, false, "", "", false,
                    false, false, "", false, false, "", null,
                    null, null, "", "", "", false, false, false, 0, "", 0.00, 0.00, false, "", "", "", "", false, false, false, false, false)
            val mTaskCourseWord = ArrayList<IntelligentPaperCourse>()
            var haveUpWordCourse = false
            val coursesWord = fourSessionCourse.getCoursesWord()
            if (coursesWord != null && ListU.notEmpty(coursesWord.single)) {
                val singleCourseList = coursesWord.single!!
                mTaskCourseWord.addAll(singleCourseList)
                // As with the main list, word courses get an all-finished WORD placeholder
                // appended when the server reports no more word courses.
                if (!fourSessionCourse.getFlagWordHaveCourse()) {
                    intelligentPaperCourseWord.setAllFinished(true)
                    intelligentPaperCourseWord.setFailCover(false)
                    intelligentPaperCourseWord.setModel("WORD")
                    mTaskCourseWord.add(intelligentPaperCourseWord)
                }
                haveUpWordCourse = true
            } else {
                // With no word courses, the word row appears only when the server says there are
                // none, so it can show the all-finished placeholder. Otherwise haveUpWordCourse
                // stays false and the row is hidden.
                if (!fourSessionCourse.getFlagWordHaveCourse()) {
                    intelligentPaperCourseWord.setAllFinished(true)// 无课
                    intelligentPaperCourseWord.setFailCover(false)
                    intelligentPaperCourseWord.setModel("WORD")
                    mTaskCourseWord.add(intelligentPaperCourseWord)
                    haveUpWordCourse = true
                }
            }

            if(haveUpWordCourse){
                mLlThreeGroupUpWordCourse.visible(true)
                threeUpWordAdapter.updateCourses(mTaskCourseWord)
                val params = RelativeLayout.LayoutParams(frgWidth, height)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.topMargin = resources.getDimensionPixelSize(R.dimen.d11)
                // Turning off child clipping lets neighbouring pages draw past the pager's bounds,
                // so the edges of adjacent cards show beside the 90%-wide page.
                vpThreeGroupUpWordCourse.setClipChildren(false)
                vpThreeGroupUpWordCourse.layoutParams = params
                vpThreeGroupUpWordCourse.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
                vpThreeGroupUpWordCourse.adapter = threeUpWordAdapter
                var position = 0
                // select the first unfinished course
                for (i in 0 until mTaskCourseWord.size) {
                    if (!mTaskCourseWord[i].finishedAll) {
                        position = i
                        DebugLog.log("threeUpWordAdapter for ---position return----$position")
                        break
                    }
                }
                DebugLog.log("threeUpWordAdapter ---position----$position")
                vpThreeGroupUpWordCourse.currentItem = position
            }else{
                mLlThreeGroupUpWordCourse.visible(false)
            }

        } else {
            // A null response shows a single locked KNOWLEDGE placeholder with the fail cover and
            // hides the word row.
            intelligentPaperCourse.setFailCover(true)
            intelligentPaperCourse.setAllFinished(false)
            intelligentPaperCourse.setModel("KNOWLEDGE")
            mTaskCourse.add(intelligentPaperCourse)
            mLlThreeGroupUpWordCourse.visible(false)
        }
        fourSessionAdapter.updateCourses(mTaskCourse)
        val frameLayoutParams = RelativeLayout.LayoutParams(frgWidth, height)
        frameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        frameLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.d11)
        vpFourSessionsCourse.setClipChildren(false)
        vpFourSessionsCourse.layoutParams = frameLayoutParams

        vpFourSessionsCourse.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
        vpFourSessionsCourse.adapter = fourSessionAdapter
        var position = 0
        // select the first unfinished course
        for (i in 0 until mTaskCourse.size) {
            if (!mTaskCourse[i].finishedAll) {
                position = i
                DebugLog.log("fourSessionAdapter for ---position return----$position")
                break
            }
        }
        DebugLog.log("fourSessionAdapter ---position----$position")
        vpFourSessionsCourse.currentItem = position

    }

    /**
     * Only showSyncText affects the UI. The other two flags are only logged before the view
     * scrolls to the core-course area.
     */
    override fun showFreeGet(showFourSessions: Boolean, showSyncText: Boolean, fourSessionsEnglish: Boolean) {
        if(!isViewAlive()) return
        mShowSyncText = showSyncText
        ivSyncWord.visible(showSyncText)
        LogHelper.log("四会英语课 免费领取 $fourSessionsEnglish 四会单词课 免费领取 $showFourSessions 教材同步课 免费领取 $showSyncText")
        scrollToCoreCourse()
    }

    /**
     * The start of the load chain: identity, four sessions, free state and the empty view.
     * showHaveThreeGroupOrAd, which the identity callback reaches, triggers the remaining
     * requests. Refresh, several Otto events and the planning-page result all call this method.
     */
    fun initData() {
        presenter.getStudentIdentity()
        presenter.getFourSessions()
        presenter.getFreeState()
        presenter.showEmpty()

    }

    /**
     * Shows at most four items in a 2-column grid, so a longer list becomes a 2×2 grid of its
     * first four items. A new adapter and layout manager are created on each call.
     */
    override fun showTutorNatural(tutorNaturalBeans: List<TutorNaturalBean>?) {
        if(!isViewAlive()) return
        if (ListU.isEmpty(tutorNaturalBeans)) {
            rl_tutor_natural.visibility = View.GONE
        } else {
            val size = tutorNaturalBeans!!.size
            // 判断是否大于4
            if (size > 4) {
                val curDatas = tutorNaturalBeans.subList(0, 4)
                rl_tutor_natural.visibility = View.VISIBLE
                val mAdapter = TutorNaturalItemAdapter(activity, false)
                val layoutManagerTemp = GridLayoutManager(context, 2)
                rv_tutor_natural.layoutManager = layoutManagerTemp
                mAdapter.setBeans(curDatas)
                rv_tutor_natural.adapter = mAdapter
            } else {
                rl_tutor_natural.visibility = View.VISIBLE
                val mAdapter = TutorNaturalItemAdapter(activity, false)
                val layoutManagerTemp = GridLayoutManager(context, 2)
                rv_tutor_natural.layoutManager = layoutManagerTemp
                mAdapter.setBeans(tutorNaturalBeans)
                rv_tutor_natural.adapter = mAdapter
            }
        }
    }

    /**
     * A false refreshSnyc re-requests the three-group courses for the current gradeParamList
     * without switching pages. A true value does nothing here.
     */
    override fun uploadSuccess(refreshSnyc: Boolean) {
        if(!isViewAlive()) return
        if (!refreshSnyc) {
            presenter.getThreeGroupCourse(gradeParamList, false)
        }
    }

    private fun showFamousTeacherIntroduceDialog2(currentClassData: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        val hasAuth = AuthHelper.getInstance().isAllowed(activity)
        if (hasAuth) {
            val multiCourseInfos = ArrayList<MultiCourseInfo>()
            val courseInfo = MultiCourseInfo()
            val courseInfoEntity = currentClassData.courseInfo
            courseInfo.courseId = courseInfoEntity.courseId
            multiCourseInfos.add(courseInfo)
            //跳转，并传递 multiCourseInfos的json字符串
            val bundle = Bundle()
            bundle.putString("multi_courses", GsonU.string(multiCourseInfos))
            //加入是否插入数据库的判断
            bundle.putBoolean("dont_need_insert_db", true)
            val intent = Intent(activity, DownloadMultiResourcesActivity::class.java).putExtras(bundle)
            startActivityForResult(intent, REQUEST_CODE)
            this.currentClassData = currentClassData
        } else {
            LogHelper.log("外教名师课没有权限")
        }
    }

    /**
     * Stores the grade wheel position and passes the list back to the presenter with its selected
     * value. A null grade list skips that step but still stores the position.
     */
    override fun getGrade(grades: List<BasePreferenceModel>?, selectPosition: Int, selectGradeValue: String?) {
        if(!isViewAlive()) return
        this.selectGrade = selectPosition
        if (grades != null) {
            presenter.showItemsWithTitle(grades, selectGradeValue)
        }
    }

    /**
     * 3件套数据。
     */
    override fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, selectPosition: Int) {
        if(!isViewAlive()) return
        this.selectPublication = selectPosition
        initPickInternal(gradeData, publication)
    }

    /**
     * 3件套数据。
     *
     * @param list
     * @param teachingMaterialBooks
     */
    private fun initPickInternal(list: List<BasePreferenceModel>, teachingMaterialBooks: TeachingMaterialBooksList) {
        if (!list.isEmpty() && teachingMaterialBooks.value.size != 0) {
            pvOptions = OptionsPickerView.Builder(activity) { options1, _, _, _ ->
                gradeParamList.clear()
                gradeParamList.add("GRADE_" + options1 + "_A")
                gradeParamList.add("GRADE_" + options1 + "_B")
                gradeAndSemester = list[options1].value
                presenter.getThreeGroupCourse(gradeParamList, true)
            }
                    .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                        v.findViewById<TextView>(R.id.tv_ok)?.setOnClickListener {
                            // The custom layout's OK button must call returnData so the selection
                            // callback above fires before the picker closes. Cancel only
                            // dismisses.
                            pvOptions?.returnData()
                            pvOptions?.dismiss()
                        }
                        v.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                            pvOptions?.dismiss()
                        }
                    }
                    .setTextColorCenter(context.resources.getColor(R.color.black))
                    .setTextColorOut(context.resources.getColor(R.color.wheel_color))
                    .setTextXOffset(context.resources.getDimensionPixelSize(R.dimen.text_size_15),
                            context.resources.getDimensionPixelSize(R.dimen.text_size_15),
                            context.resources.getDimensionPixelSize(R.dimen.text_size_15))
                    .setSelectOptions(selectGrade, selectPublication)
                    .setOutSideCancelable(false)
                    .build<BasePreferenceModel>()
            pvOptions?.setPicker(list, teachingMaterialBooks.value)
        }
    }

    /**
     * Safe to call before the picker exists, since both calls go through the nullable reference.
     * The back key is set not to close the picker.
     */
    fun showOpition() {
        pvOptions?.setKeyBackCancelable(false)
        pvOptions?.show()
    }

    /**
     * Overwrites isNew with the flag passed in and always ends by rebuilding the grade state from
     * the stored preference. When isNew is false and catalogId is not 100, it also asks the
     * presenter for the catalog detail.
     */
    private fun loadBooksOrCourses(isNew: Boolean, books: ArrayList<Books>) {
        this.isNew = isNew
        if (isNew) {
            onBooksUpdated(books)
        } else {
            if (catalogId == 100L) {
                onBooksUpdated(ArrayList())
            } else {
                presenter.showItemDetail(catalogId)
            }

        }

        initGradeAndSemester(true)

    }

    /**
     * Clears gradeParamList and both grade strings, then rebuilds them. With isFirst true it reads
     * the student preference, requests the balance and grade knowledge, and saves the short grade
     * string. With isFirst false it reads the per-user "grade" and "publication" keys and reloads
     * the three-group courses.
     */
    private fun initGradeAndSemester(isFirst: Boolean) {
        gradeParamList.clear()
        gradeAndSemester = ""
        gradeAndSemester2 = ""
        if (isFirst) {
            val preference = getHistoryPreference()
            var grade = ""
            var publication = ""
            var term = ""
            if (preference != null) {
                if (preference.grade != null) {
                    grade = preference.grade
                }
                if (preference.publication != null) {
                    publication = preference.publication
                }
                if (preference.trem != null) {
                    term = preference.trem
                }
            }
            // With no grade, a catalogId of 100 opens the picker so the student can choose; any
            // other catalogId shows the no-data view. The grade-knowledge requests below are
            // skipped in this case.
            if (grade.length == 0) {
                LogHelper.log("偏好设置年级为空，出现异常")
                if (catalogId == 100L) {
                    showOpition()
                } else {
                    updateNoDataView(true)
                }

            } else {
                gradeAndSemester = grade
                gradeAndSemester2 = grade
                var position = 0
                // The loop has no break, so the last matching index wins. With no match, position
                // stays 0, which yields keys such as "GRADE_0_A".
                ResourceU.getGradeData().forEachIndexed { index, preferenceModel ->
                    if (StringUtils.equals(preferenceModel.value, grade)) {
                        position = index
                    }
                }
                LogHelper.log("偏好设置，grade $grade")
                LogHelper.log("偏好设置，position $position")
                val booksLists = ResourceU.getPublicationData()
                LogHelper.log("偏好设置，publication教材为 $publication")
                LogHelper.log("偏好设置，term 教材为 $term")
                // Without a publication, the term alone decides the semester. For example, grade
                // index 4 with term SECOND gives gradeAndSemester = grade + "下学期" and
                // ["GRADE_4_B"]. A term other than FIRST or SECOND adds nothing, and an empty term
                // opens the picker or shows the no-data view, as above.
                if (publication.length == 0) {
                    if (term.length > 0) {
                        when (term) {
                            "FIRST" -> {
                                gradeAndSemester += "上学期"
                                gradeAndSemester2 += "上"
                                gradeParamList.add("GRADE_" + position + "_A")
                            }
                            "SECOND" -> {
                                gradeAndSemester += "下学期"
                                gradeAndSemester2 += "下"
                                gradeParamList.add("GRADE_" + position + "_B")
                            }
                        }
                    } else {
                        if (catalogId == 100L) {
                            showOpition()
                        } else {
                            updateNoDataView(true)
                        }

                    }
                } else {
                    // Every publication entry whose text equals the stored publication adds keys,
                    // so duplicate entries add duplicate keys. Semesters other than FIRST or
                    // SECOND add both A and B.
                    for (booksList in booksLists) {
                        if (StringUtils.equals(booksList.text, publication)) {
                            val semester = booksList.semester
                            when (semester) {
                                "FIRST" -> {
                                    gradeAndSemester += "上学期"
                                    gradeAndSemester2 += "上"
                                    gradeParamList.add("GRADE_" + position + "_A")
                                }
                                "SECOND" -> {
                                    gradeAndSemester += "下学期"
                                    gradeAndSemester2 += "下"
                                    gradeParamList.add("GRADE_" + position + "_B")
                                }
                                else -> {
                                    LogHelper.log("选择这教材，没有上下学期，给服务器传 AB获取三件套")
                                    gradeParamList.add("GRADE_" + position + "_A")
                                    gradeParamList.add("GRADE_" + position + "_B")
                                }
                            }
                        }
                    }
                }
                presenter.getBalance()
                presenter.getGradeKnowledge()

            }

            // Runs even when grade is empty, in which case an empty string is stored under
            // "grade_And_Semester".
            PreferenceU.getInstance(CommApplication.getAppContext()).saveString("grade_And_Semester", gradeAndSemester2)
        } else {

            val s = PreferenceU.getInstance(context).getString("grade" + StudentApplication.userId())
            val publication = PreferenceU.getInstance(context).getString("publication" + StudentApplication.userId())
            LogHelper.log("三件套页面滚轮选中 初始化 grade $s + publication教材为 $publication")

            var position = 0
            ResourceU.getGradeData().forEachIndexed { index, preferenceModel ->
                if (StringUtils.equals(preferenceModel.value, s)) {
                    position = index
                }
            }
            LogHelper.log("三件套页面偏好设置，position $position")


            /** GRADE_9_A */
            val booksLists = ResourceU.getPublicationData()
            // Uses the same semester-to-key mapping as the first-load path but leaves the display
            // strings empty. With no matching publication, gradeParamList stays empty for the
            // request below.
            for (booksList in booksLists) {
                if (StringUtils.equals(booksList.text, publication)) {
                    val semester = booksList.semester
                    when (semester) {
                        "FIRST" -> gradeParamList.add("GRADE_" + position + "_A")
                        "SECOND" -> gradeParamList.add("GRADE_" + position + "_B")
                        else -> {
                            LogHelper.log("选择这教材，没有上下学期，给服务器传 AB获取三件套")
                            gradeParamList.add("GRADE_" + position + "_A")
                            gradeParamList.add("GRADE_" + position + "_B")
                        }
                    }
                }
            }
            presenter.getThreeGroupCourse(gradeParamList, true)

        }

    }


    /**
     * Switches between the no-data layout and the scroll content, and stops the refresh spinner
     * only when showing no data. Each call that finds mNsvHome also installs a new
     * LinearLayoutManager and re-attaches the section adapter to erv_content.
     */
    private fun updateNoDataView(show: Boolean) {
        if(!isViewAlive()) return
        LogHelper.log("教材形象知识点是否选择教材：$show")
        if (show && srl_root != null) {
            if (srl_root.isRefreshing) {
                srl_root.isRefreshing = false
            }
        }

        if (rl_no_data != null) {
            rl_no_data.visibility = if (show) View.VISIBLE else View.GONE
        }

        if (mNsvHome != null) {
            mNsvHome.visibility = if (show) View.GONE else View.VISIBLE


            val manager = LinearLayoutManager(context)
            erv_content.setLayoutManager(manager)
            erv_content.setAdapterWithProgress(adapter)
        }
    }

    /**
     * throttleFirst keeps only the first click in each 500 ms or 1000 ms window, so a double tap
     * does not open two screens. Errors in the click streams are only printed.
     */
    override fun ktInitListener() {
        srl_root.setOnRefreshListener(this)
        val duration = 500L
        RxView.clicks(tv_select_name).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ showOpition() }, { it.printStackTrace() })
        RxView.clicks(tv_tutor_scan_more).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ setPreference() }, { it.printStackTrace() })
        RxView.clicks(mTvAdvanceMore).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe({ getFamousClassData() }, { it.printStackTrace() })
        myAdapter.setListener(AllFamousClassItemListener(this))
        // All three pager adapters store the clicked course before startPaperCourse runs, because
        // canEnterCourse later reopens whatever mIntelligentPaperCourse holds.
        fourSessionAdapter.setOnCourseClickListener {
            mIntelligentPaperCourse = it
            startPaperCourse(it)
        }
        syncTextBookAdapter.setOnCourseClickListener {
            mIntelligentPaperCourse = it
            startPaperCourse(it)
        }
        threeUpWordAdapter.setOnCourseClickListener {
            mIntelligentPaperCourse = it
            startPaperCourse(it)
        }
        adapter.setOnItemClickListener(MainSectionClickListener(this))//模块
        RxView.clicks(mRlToUpCourse).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe({ startActivity(SelectCourseTimeActivity::class.java) }, { it.printStackTrace() })
        RxView.clicks(mTvCallTeacher).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe({ startActivity(SelectCourseTimeActivity::class.java) }, { it.printStackTrace() })
        RxView.clicks(mRlToUpWord).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ scrollToCoreCourse() }, { it.printStackTrace() })
        RxView.clicks(sdvAiPayFourSessions).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({
            val bundle = Bundle()
            bundle.putString("html_url", indexAdvertisementUrlFourSessions)
            startActivity(HtmlActivity::class.java, bundle)
        }, { it.printStackTrace() })
        RxView.clicks(mTvWordMore).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ scrollToCoreCourse() }, { it.printStackTrace() })
        RxView.clicks(mTvEXPANSIONMore).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ scrollToCoreCourse() }, { it.printStackTrace() })//模块
        // These handlers do nothing until taskCoursePersonal has been set by showTodayTaskCourse
        // or requestFailure.
        RxView.clicks(mRlPersonalHeader).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ taskCoursePersonal?.let { course -> startCourseToPractice(course) } }, { it.printStackTrace() })
        RxView.clicks(mTvPersonalPractice).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ taskCoursePersonal?.let { course -> checkStartCourse(course) } }, { it.printStackTrace() })
        RxView.clicks(sdvAiPay).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({
            val bundle = Bundle()
            bundle.putString("html_url", indexAdvertisementUrl)
            startActivity(HtmlActivity::class.java, bundle)
        }, { it.printStackTrace() })
        RxView.clicks(ll_call_teacher).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe({ startActivity(SelectCourseTimeActivity::class.java) }, { it.printStackTrace() })
        RxView.clicks(mRlAiTest).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ startTakePic() }, { it.printStackTrace() })
        RxView.clicks(llAiLearn).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe({ startTakePic() }, { it.printStackTrace() })
        RxView.clicks(llSchool).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe({ startTakePic() }, { it.printStackTrace() })
    }

    override fun ktInitView() {
        val tag = StudentApplication.tag
        // The whole first load is kicked off here, through initData.
        initData()
    }

    override fun getArgs(bundle: Bundle?) {

    }

    override fun onNoRecommendCourse() {

    }

    /**
     * Pull-to-refresh restarts the full initData chain. Callbacks such as loadDataSuccess and
     * requestFailure turn the spinner off.
     */
    override fun onRefresh() {
        if(!isViewAlive()) return
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow stops the 10-second ticker, so it no longer posts adapter refreshes to a
        // destroyed activity.
        if (executor != null) {
            executor!!.shutdownNow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending presenter requests are cancelled when the view goes away, though callbacks that
        // still arrive are also guarded by isViewAlive.
        presenter.cancelRequests()
        presenter.hideRefresh()
    }

    /**
     * Stops the spinner and hides the whole section container.
     */
    override fun loadDataFailed() {
        if(!isViewAlive()) return
        if (srl_root != null) {
            if (srl_root.isRefreshing) {
                srl_root.isRefreshing = false
            }
        }
        mLLErvContent.visibility = View.GONE
    }

    /**
     * Shows the no-data view and then runs loadBooksOrCourses(false), which may request the
     * catalog detail and always rebuilds the grade state.
     */
    override fun showNoCatalogData() {
        if(!isViewAlive()) return
        updateNoDataView(true)
        loadBooksOrCourses(false, ArrayList())
    }

    /**
     * Shared launcher for paper courses. istoCourseCheckActivity picks courseName with
     * "teaching_material" or paperName and paperType with "global_course_paper". fromFourSessions
     * tags the check as FOUR_SESSIONS. isGoToPractice opens CourseStartDetailActivity with
     * real-paper and free-demo flags instead of the check screen. Calls from this class pass
     * (true, false, false) and end in CourseCheckActivity.
     */
    public fun startCourseFourSession(intelligentPaperCourse: IntelligentPaperCourse, istoCourseCheckActivity: Boolean = false, fromFourSessions: Boolean = false, isGoToPractice: Boolean = false) {
        LogHelper.log("以前的三件套，进入课程后，需要调用新的接口")
        val courseType = CourseTypeHelper.getCourseType(intelligentPaperCourse)
        //首先获得check对象
        val courseCheck = CourseCheck()
        courseCheck.courseID = intelligentPaperCourse.courseId
        courseCheck.type = courseType
        if (fromFourSessions) {
            courseCheck.courseType = "FOUR_SESSIONS"
        }

        val isUpdated = CourseDbManager.getInstance().isUpdated(courseCheck)
        courseCheck.setIsUpdated(isUpdated)
        //获得info对象
        val courseInfo = CourseInfo()
        courseInfo.courseID = courseCheck.getCourseID()
        courseInfo.type = courseType
        courseInfo.cover = intelligentPaperCourse.getCover()
        courseInfo.diff = intelligentPaperCourse.getDifficulty()
        courseInfo.price = intelligentPaperCourse.getPrice()
        //是否结束
        courseInfo.setFinish(intelligentPaperCourse.getFinished())
        if (istoCourseCheckActivity) {
            courseInfo.name = intelligentPaperCourse.courseName
            courseInfo.from = "teaching_material"
        } else {
            courseInfo.name = intelligentPaperCourse.paperName
            courseInfo.paperType = intelligentPaperCourse.paperType
            courseInfo.from = "global_course_paper"
        }
        //传递数据给checkActivity
        val bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(courseCheck))
        bundle.putString("INFO", GsonU.string(courseInfo))
        if (isGoToPractice) {
            bundle.putBoolean("intelligent_course_is_real", intelligentPaperCourse.is_paper)
            // The course counts as free when its origin equals "DEMO".
            bundle.putBoolean("intelligent_course_is_free", StringUtils.equals(intelligentPaperCourse.getOrigin(), "DEMO"))
            startActivity(CourseStartDetailActivity::class.java, bundle)
        } else {
            startActivity(CourseCheckActivity::class.java, bundle)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to UMShareAPI first, so share callbacks are handled before the
        // course-specific cases below.
        val share = UMShareAPI.get(activity)
        share.onActivityResult(requestCode, resultCode, data)
        //下载结束，走领取或进入课程事件
        if (requestCode == REQUEST_CODE && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            if (currentClassData != null) {
                start(currentClassData!!)
            }
        }else if(requestCode == REQUEST_CODE_FOREIGN_CLASS && resultCode == 10){
            initData()
        } else if (requestCode == REQUEST_CODE && resultCode == 0) {
            showConfirmDialog(getString(R.string.download_failed), getString(R.string.got_it), null)
        }

    }

    /**
     * A failed claim still checks in the Chinese class, so the student can enter even when
     * claiming fails.
     */
    override fun postChineseCourseFail(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        if(!isViewAlive()) return
        presenter.checkIn(detailBean, false)
    }

    /**
     * Same fallback for the foreign class, checking in with the foreign flag set.
     */
    override fun postForeignCourseFail(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        if(!isViewAlive()) return
        presenter.checkIn(detailBean, true)
    }

    /**
     * Sets the estimated server clock to the server time plus 2000 ms. The single ticker first
     * fires after 2 s and then every 10 s, adding 10000 ms and refreshing the famous-class pager
     * on the UI thread. For example, a server time of 1,000,000 becomes 1,002,000, then 1,012,000
     * after the first tick.
     */
    override fun displayAllData(famousClassBean: FamousClassBean) {
        if(!isViewAlive()) return
        systemTime = famousClassBean.systemTime + 2000
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor()
            executor!!.scheduleAtFixedRate({
                systemTime += 10 * 1000
                // activity may be null after detach, and the safe call then skips the refresh for
                // that tick.
                activity?.runOnUiThread { myAdapter.notifyDataSetChanged() }
            }, 2L, 10L, TimeUnit.SECONDS)
        }

        val list = ArrayList<FamousClassBean.ClassSchedule.ClassScheduleItem>()
        val classScheduleToday = famousClassBean.classSchedule_TODAY
        // Today's classes fill the famous-class pager. With none, the strip is hidden.
        if (classScheduleToday != null && ListU.notEmpty(classScheduleToday.list)) {
            mLlCNFNCourse.visible(true)
            list.addAll(classScheduleToday.list)
            showChineseData(list)
        } else {
            mLlCNFNCourse.visible(false)
        }

        val listToday = famousClassBean.classSchedule_FUTURE
        // The first future class fills the next-class card: course name, teacher avatar (or the
        // default cover) and its start weekday and "MM月dd日 HH:mm" time. Joda DateTime reads
        // startTime as epoch milliseconds in the default time zone.
        if (listToday != null && ListU.notEmpty(listToday.list) && listToday.list[0] != null) {
            val remoteClassData = listToday.list[0]
            val courseInfo = remoteClassData.courseInfo
            if (null != courseInfo) {
                mTvCourseToUpCourseName.text = courseInfo.courseName
            }
            val teacherInfo = remoteClassData.teacherInfo
            if (null != teacherInfo) {
                //有外教老师
                if (StringUtils.isNotEmpty(teacherInfo.getAvatars())) {
                    ImageHelper.loadUrlCropped(context,
                            teacherInfo.getAvatars(),
                            mIvToUpCourseCover,
                            R.drawable.image_toup_oliver,
                            R.drawable.image_toup_oliver)
                } else {
                    ImageHelper.loadResource(context, R.drawable.image_toup_oliver,
                            mIvToUpCourseCover,
                            R.drawable.image_toup_oliver,
                            R.drawable.image_toup_oliver)
                }
            }
            mRlToUpPrepare.visible(false)


            val startDateTime = DateTime(remoteClassData.startTime)
            val mStartTime = startDateTime.toString("yyyy-MM-dd")
            mTvToUpCourseWeek.text = ClassTimeUtils.getWeekName(mStartTime)
            mTvToUpCourseWeek.visible(true)
            val date_to_str_next_course = startDateTime.toString("MM月dd日 HH:mm")
            mTvToUpCourseTime.text = date_to_str_next_course
            mTvToUpCourseTime.visible(true)

        } else {
            // With no future class, the card shows the default cover and the server's topic text,
            // hides the date lines, and shows the prepare row only when isFlagNeedSchedule is set.
            ImageHelper.loadResource(context, R.drawable.image_toup_oliver, mIvToUpCourseCover,
                    R.drawable.image_toup_oliver, R.drawable.image_toup_oliver)
            mRlToUpPrepare.visible(famousClassBean.isFlagNeedSchedule)
            mTvToUpCourseWeek.visible(false)
            mTvToUpCourseTime.visible(false)
            mTvCourseToUpCourseName.text = famousClassBean.scheduleFuture_topic
        }


    }

    /**
     * offscreenPageLimit equal to the item count keeps every page instantiated, so each tick's
     * notifyDataSetChanged reaches all of them. The layout matches the four-session pagers, at 90%
     * width with d8 page margins, and always starts on page 0.
     */
    private fun showChineseData(list: List<FamousClassBean.ClassSchedule.ClassScheduleItem>) {
        myAdapter.setItems(list)
        mVpCNFN.offscreenPageLimit = list.size
        val frgWidth = StudentApplication.screenWidth() * 9 / 10
        val height = resources.getDimensionPixelOffset(R.dimen.d182)
        val params = RelativeLayout.LayoutParams(frgWidth, height)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.d11)
        mVpCNFN.setClipChildren(false)
        mVpCNFN.layoutParams = params
        mVpCNFN.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
        mVpCNFN.adapter = myAdapter
        mVpCNFN.currentItem = 0
    }

    /**
     * Reloads the famous classes first. A "SUCCESS" status shows the claim sheet, whose
     * MainCourseItemCallback continues the flow. Any other status saves the claimed flag for this
     * user and checks in directly, so the flag is written only on that path.
     */
    override fun postChineseCourseSuccess(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem,
                                          receiveCourseDetail: ReceiveCourseDetail) {
        if (!isViewAlive()) return
        getFamousClassData()

        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val dialog = FamousReceiveSheet.newInstance()
            dialog.bind(activity as BaseActivity, receiveCourseDetail, "fc_china")
            dialog.setListener(MainCourseItemCallback(this, detailBean))
            dialog.show()
        } else {
            //领取成功，进入课程
            PreferenceU.getInstance(activity).saveBoolean("fc_china" + StudentApplication.userId(), true)
            presenter.checkIn(detailBean, false)
        }
    }

    /**
     * Unlike the Chinese path, the foreign claimed flag is saved before the status check, so it is
     * set on both paths. "SUCCESS" shows the receive dialog, and other statuses check in at once.
     */
    override fun postForeignCourseSuccess(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem,
                                          receiveCourseDetail: ReceiveCourseDetail) {
        if (!isViewAlive()) return
        getFamousClassData()
        PreferenceU.getInstance(activity).saveBoolean("fc_foreign" + StudentApplication.userId(), true)
        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val foreignCourseSuccessDialog = ReceiveCourseDialog.create()
            foreignCourseSuccessDialog.attachTo(activity as BaseActivity, receiveCourseDetail, "fc_foreign")
            foreignCourseSuccessDialog.setListener(IntelligentScheduleConfirmOne(this, detailBean))
            foreignCourseSuccessDialog.show()
        } else {
            presenter.checkIn(detailBean, true)
        }
    }

    /**
     * A null class info ends the flow with no dialog. Otherwise the offline-minutes value is
     * stored for start before the teacher introduction dialog opens.
     */
    override fun checkInSuccess(course: FamousClassBean.ClassSchedule.ClassScheduleItem, classInfo: FamousClassCheck?, showCountry: Boolean) {
        if (classInfo == null) return
        minutesForceOffline = classInfo.getMinutesForceOffline()

        showFamousTeacherIntroduceDialog(course, classInfo, showCountry)
    }

    /**
     * FamousClassCallback receives this fragment and the class item, which lets it continue the
     * entry flow from the dialog.
     */
    fun showFamousTeacherIntroduceDialog(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem, teacherInfo: FamousClassCheck, showCountry: Boolean) {
        val dialog = FamousTeacherDialog.newInstance()
        dialog.setup(activity as BaseActivity, detailBean, teacherInfo, showCountry)
        dialog.setListener(FamousClassCallback(this, detailBean))
        dialog.show()
    }

    /**
     * Fills the live-room configuration and a bundle with class, course, teacher and share data,
     * then opens MasterCourseActivity. The app id is the MD5 of the teacher's user id as a string;
     * for example, user id 42 hashes "42". The when block below only logs the class type.
     */
    fun start(detailBean: FamousClassBean.ClassSchedule.ClassScheduleItem) {
        val teacherInfo = detailBean.teacherInfo
        CurLiveInfo.setAppId(MD5.GetMD5Code("" + teacherInfo.userId))
        CurLiveInfo.setTitle(detailBean.classGroupId)
        CurLiveInfo.setSessionId(detailBean.classId)
        val identifier = PreferenceU.getInstance(CommApplication.getAppContext())
                .getString("qcloud_identifier" + StudentApplication.userId())
        // The room name comes from the per-user "qcloud_identifier" preference. setDelay receives
        // the class room id.
        MySelfInfo.getInstance().setRoomName(identifier)
        MySelfInfo.getInstance().setDelay(detailBean.classRoomId)
        val bundle = Bundle()
        bundle.putString("review_channel", "ANDROID")
        bundle.putString("groupId", detailBean.classGroupId)
        bundle.putInt("chatRoomId", detailBean.classRoomId)
        bundle.putString("courseName", detailBean.courseInfo.courseName)
        bundle.putString("courseId", detailBean.courseInfo.courseId)
        bundle.putString("remote_course_cover", detailBean.courseInfo.cover)
        bundle.putString("courseChineseName", detailBean.courseInfo.courseName)
        bundle.putString("courseEnglishName", detailBean.courseInfo.englishName)
        bundle.putLong("teacherId", detailBean.teacherInfo.userId)
        bundle.putString("courseId", detailBean.courseInfo.courseId)
        bundle.putString("class_type", detailBean.classType)
        bundle.putString("famous_class_id", detailBean.classId)
        bundle.putBoolean("flag_mix_stream", detailBean.isFlagMixStream)
        bundle.putSerializable("COURSE_SHARE", detailBean.shareInfo)
        bundle.putSerializable("COURSE_SHARE_TEACHER", detailBean.teacherInfo)
        bundle.putLong("startTime", detailBean.startTime)
        bundle.putSerializable("COURSE_SHARE_COURSE_INFO", detailBean.courseInfo)
        bundle.putLong("minutes_force_offline", minutesForceOffline)
        // Only CLASS_OPEN_CN classes get "course_share_cn_state", taken from the first task course
        // in the cached today-task JSON with the same course id. Malformed cache JSON is caught
        // and treated as no cache, and the extra is then left out.
        if (StringUtils.equals(detailBean.classType, "CLASS_OPEN_CN")) {
            val todayTaskCache = PreferenceU.getInstance(context)
                    .getString("today_task_data_cache" + StudentApplication.userId())
            val todayTask: TodayTask? = try {
                GsonU.convert(todayTaskCache, TodayTask::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (todayTask != null && todayTask.coursesClassOpenCOC != null) {
                if (ListU.notEmpty(todayTask.coursesClassOpenCOC.single) && detailBean.courseInfo != null) {
                    if (StringUtils.isNotEmpty(detailBean.courseInfo.courseId)) {
                        // mark whether the matching Chinese open class of today's task is finished
                        for (taskCourse in todayTask.coursesClassOpenCOC.single) {
                            if (StringUtils.equals(detailBean.courseInfo.courseId, taskCourse.courseId)) {
                                bundle.putBoolean("course_share_cn_state", taskCourse.isFinished)
                                break
                            }
                        }
                    }
                }
            }
        }
        when (detailBean.classType) {
            "CLASS_OPEN_PROMOTION" -> LogHelper.log("公益课进入课程，调用startActivity")
            "CLASS_OPEN_CN" -> LogHelper.log("中教名师课进入课程，调用startActivity")
            "CLASS_OPEN_US" -> LogHelper.log("外教名师课进入课程，调用startActivity")
            "CLASS_OPEN_MASTER" -> LogHelper.log("大师课进入课程，调用startActivity")
            "CLASS_SMALL_CN" -> LogHelper.log("中教小班课进入课程，调用startActivity")
            "CLASS_SMALL_US" -> LogHelper.log("外教小班课进入课程，调用startActivity")
            "CLASS_ONLINE_US_0101" -> LogHelper.log("一对一拔高课课进入课程，调用startActivity")
            "CLASS_ONLINE_US_010N" -> LogHelper.log("Remy课课进入课程，调用startActivity")
        }
        startActivity(MasterCourseActivity::class.java, bundle)
    }

    /**
     * A non-empty message shows the reusable dialog, whose right button closes it and opens the
     * planning page through setPreference. The left button gets no listener. An empty or null
     * message shows a one-button network-error dialog, but only while an activity is attached.
     */
    override fun showCheckCourseInfoError(message: String?) {
        if(!isViewAlive()) return
        if (StringUtils.isNotEmpty(message)) {
            if (customDialog == null) {
                customDialog = CustomDialog(activity)
            }
            customDialog!!.setTouchOutsideCancelable(false).setTitle("智能学校同步学").setMessage(message)
                    .setCancelableFlag(false)
                    .setAnimOffset(700)
                    .setAnimType(DialogEffect.Slidetop)
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.go_buy_course))
                    .setLeftClickListener(null as View.OnClickListener?)
                    .setRightClickListener {
                        customDialog?.dismiss()
                        setPreference()
                    }
            customDialog!!.show()
        } else {
            if (activity != null) (activity as BaseActivity).showOneButtonDialog(getString(R.string.net_error),
                    getString(R.string.got_it), null)
        }
    }

    @Subscribe
    fun BuySuccessOtto(event: BuySuccessOtto) {
        if (!isViewAlive()) return
        getFamousClassData()
        presenter.getBalance()
        if (event.payChannel == 9) {
            val orderData = event.orderData
            if (orderData != null) {
                startActivity(SelectCourseTimeActivity::class.java, buildOrderBundle(orderData))
            }
        }
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshMicroPracticeEvent) {
        if (!isViewAlive()) return
        reloadLearnedCourses()
    }

    @Subscribe
    fun refIntelligentData(event: RefreshMainIntelligentData) {
        if (!isViewAlive()) return
        reloadLearnedCourses()
    }

    @Subscribe
    fun refStudentInfo(event: RefreshPersonInfo?) {
        initGradeAndSemester(false)
        tv_select_name!!.text = PreferenceU.getInstance(context).getString("publication_name" + StudentApplication.userId())
    }

    @Subscribe
    fun refreshLearnEvent(event: RefreshLearnPlanEvent) {
        if (!isViewAlive()) return
        initData()
    }

    @Subscribe
    fun refreshPage(event: RefreshIntelligentByBasicEvent) {
        if (!isViewAlive()) return
        LogHelper.log("basic 更新了教材同步，首页需要刷新")
        initData()
    }

    @Subscribe
    fun refreshProgress(event: IntelligentPersonalCourseEvent) {
        if (!isViewAlive()) return
        presenter.getTodayTaskCourse()
    }

    @Subscribe
    fun refreshUpGradeStage(event: ShowTodayTaskFloatButtonEvent) {
        if (!isViewAlive()) return
        myAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun showOperForQuestion(event: CourseEndOtto) {
        if (!isViewAlive()) return
        if (event.refreshFamousCourse) {
            getFamousClassData()
        }
    }

    override fun postTeachingMaterialSuccess() {
        // Posts RefreshPersonInfo, the event that this fragment's refStudentInfo subscribes to, so
        // the grade keys and textbook label are rebuilt from the new preference.
        if (!isViewAlive()) return
        OttoManager.getInstance().post(RefreshPersonInfo(false, false, true))
    }

    /**
     * Opens the planning page with html_type 110 for a result. A result code of 10 for
     * REQUEST_CODE_FOREIGN_CLASS reloads the tab in onActivityResult.
     */
    fun setPreference() {
        val bundle = Bundle()
        bundle.putString("html_url", KeyMaps.HtmlUrl.planning())
        bundle.putInt("html_type", 110)
        startActivityForResult(Intent(activity, HtmlActivity::class.java).putExtras(bundle), REQUEST_CODE_FOREIGN_CLASS)
    }

    /**
     * The upload service is started before the camera, so captured pages have a reset uploader
     * ready. The camera allows up to 10 photos and is marked as coming from the intelligent tab.
     */
    fun startTakePic() {
        startSubmitImgService()
        val bundle = Bundle()
        bundle.putInt("ocr_ai_allowphotocountmax", 10)
        bundle.putBoolean("IS_From_Intelligent", true)
        startActivity(OCRCameraNextActivityNew::class.java, bundle)
    }

    /**
     * Used when no school class exists. It hides the homework row and shows the default teacher
     * avatar cropped to a circle.
     */
    override fun displayDefault() {
        if (!isViewAlive()) return
        tvSchoolTitle.text = "还没有老师给你推送作业呢"
        rl_homework.visibility = View.GONE
        GlideApp.with(this).load(R.drawable.icon_school_teacher_default).circleCrop().into(ivSchool)
    }

    override fun getCourseReportDataSuccess(data: CourseReportData) {
        if (!isViewAlive()) return
    }

    /**
     * Shows the names of the first two OCR papers with a separator, or only the first name when
     * there is one. An empty history falls back to onNoTaskCourses.
     */
    override fun requested(ocrPaperList: OCRPaperList) {
        if (!isViewAlive()) return
        val ocrHistoryList = ocrPaperList.ocrHistoryList
        if (!ocrHistoryList.isEmpty()) {
            if (ocrHistoryList.size >= 2) {
                tvAiLearnTitleOne.text = ocrHistoryList[0].paper_name
                tvAiLearnTitleTwo.text = ocrHistoryList[1].paper_name
                tvAiLearnTitleTwo.visibility = View.VISIBLE
                tvAiLearnPoint.visibility = View.VISIBLE
            } else {
                tvAiLearnTitleOne.text = ocrHistoryList[0].paper_name
                tvAiLearnTitleTwo.visibility = View.GONE
                tvAiLearnPoint.visibility = View.GONE
            }
        } else {
            onNoTaskCourses()
        }
    }

    /**
     * Shows the class group name, a finished count only when above 0, and the teacher avatar, or
     * the default avatar when it is blank. A null class info falls back to displayDefault.
     */
    override fun showSchoolClassInfo(schoolClassInfo: SchoolClassInfo?) {
        if (!isViewAlive()) return
        if (schoolClassInfo != null) {
            rl_homework.visibility = View.VISIBLE
            tvSchoolTitle.text = schoolClassInfo.groupName
            if (schoolClassInfo.amountFinished > 0) {
                llNum.visibility = View.VISIBLE
                tvSchoolHomeCount.text = schoolClassInfo.amountFinished.toString()
            } else {
                llNum.visibility = View.GONE
            }
            DebugLog.log("头像 figureUrl " + schoolClassInfo.teacherAvatars)
            val teacherAvatars = schoolClassInfo.teacherAvatars
            if (teacherAvatars != null && !teacherAvatars.isBlank()) {
                GlideApp.with(this).load(schoolClassInfo.teacherAvatars).circleCrop().into(ivSchool)
            } else {
                GlideApp.with(this).load(R.drawable.icon_school_teacher_default).circleCrop().into(ivSchool)
            }
        } else {
            displayDefault()
        }
    }

    override fun showTextBookSummary(textBookSummaryList: TextBookSummaryList?) {
        if (!isViewAlive()) return
    }
}
