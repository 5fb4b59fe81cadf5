/*
 * Loads the student's class timetable through the presenter, shows the day's courses as cards in a
 * paged carousel, and moves a chosen course through a check, an optional download and then entry
 * into the course. The timetable response fills currentCourseList. Only after that can
 * showCourseStatus or nextIntoNextCourse pick an entry and store it in classInfo, which
 * startCourse and download then read. Downloads start DownloadActivity with request code 1001, and
 * onActivityResult either re-runs the check or shows a failure dialog, using retryCount as the
 * retry budget. needCallSchedule decides whether a timetable response also requests the
 * upcoming-schedule card and the word-course card.
 */
package com.alvodex.stu.ui.fragment.brivoVio

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.RelativeLayout

import cn.selvonia.commons.OttoManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.model.ClassInfoCheckModel
import com.alvodex.stu.model.ClassTrainingOnlineAndOfflineClassScheduleDetailModel
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.model.TrainingOnlineAndOfflineScheduleModel
import com.alvodex.stu.model.TrainingOnlineCourseCheckModel
import com.alvodex.stu.model.TrainingOnlineScheduleModel
import com.alvodex.stu.ui.activity.CourseCheckActivity
import com.alvodex.stu.ui.activity.CourseStartDetailActivity
import com.alvodex.stu.ui.activity.DownloadActivity
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity
import com.alvodex.stu.ui.commons.BaseKtLazyFragment
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe

import app.di.component.AppComponent
import app.contract.interact.BrivoVioOnlineCourseContract
import app.config.CourseUpdateManager
import app.event.BundleHolder
import app.event.ClassInfoSyncEvent
import com.alvodex.stu.event.OnlineAndOfflineNextCourseEvent
import app.event.PracticeCourseInfo as RefreshRecommendLearnedEvent
import com.alvodex.stu.event.RefreshTakeCourseEvent
import app.ext.setVisible
import app.core.presenter.BrivoVioOnlineCoursePresenterImpl
import app.util.BigLectureGate
import app.util.ClassTimeUtils
import app.util.CourseHelper
import app.util.EventTracker
import app.util.ImageLoader
import app.util.Logger
import app.util.SpanTextFormatter
import app.dialog.SingleButtonDialog
import app.animation.AnimationType
import app.guide.shade.RoundedCornersTransform
import app.guide.shade.TeacherIntroSheet as ShowCourseTeacherIntroduceView
import app.brivovio.callback.HistoryErrorLogger as ThrowableLogger1
import app.brivovio.callback.WordPaperErrorLogger as ThrowableLogger2
import app.brivovio.callback.WordCourseErrorLogger as ThrowableLogger3
import app.brivovio.callback.CourseRefreshErrorLogger as ThrowableLogger4

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.frg_take_interact_online_course.*

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rx.Observable
import app.brivovio.callback.BrivoVioCourseListener
import app.brivovio.callback.CourseAdapterInitializer
import app.brivovio.callback.CourseRefreshAction
import app.brivovio.callback.DialogDismissClickListener
import app.brivovio.callback.ErrorLogAction
import app.brivovio.callback.ErrorLogConsumerHistory
import app.brivovio.callback.OnlineCoursePresenterInitializer
import app.brivovio.callback.OnlineHistoryAction
import app.brivovio.callback.PopupShowAction
import app.brivovio.callback.RefreshUiRunnable
import app.brivovio.callback.TimerTickAction
import app.brivovio.callback.WordCourseAction
import app.brivovio.callback.WordPaperAction

class BrivoVioOnlineCourseFragment : BaseKtLazyFragment(), BrivoVioOnlineCourseContract.View, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        @JvmStatic fun newInstance() = BrivoVioOnlineCourseFragment()
    }

    /**
     * Read only by retry(); onActivityResult compares retryCount against its own literal limit
     * instead.
     */
    private val MAX_RETRY_TIME = 3 //最大重试下载次数
    /**
     * Reset to 0 by checkCourse() and incremented by retry() and by an OK result in
     * onActivityResult.
     */
    private var retryCount = 0
    private var currentCoursePositon = 0
    /**
     * Assigned only in showCourseStatus and nextIntoNextCourse; startCourse(), startLearning() and
     * download() read it, and reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classInfo: ClassInfo
    /**
     * Set from each CLASS_STARTED timetable response that has schedule entries.
     */
    var classScheduleList: List<ClassTrainingOnlineAndOfflineClassScheduleDetailModel>? = null
    /**
     * Its list is what checkCourse, retry and onActivityResult pass to presenter.checkCourse; a
     * null schedule passes null.
     */
    var classSchedule: ClassTrainingOnlineAndOfflineClassScheduleDetailModel? = null
    /**
     * Holds the last non-null word-course data given to showWordData.
     */
    var intelligentPaperCourse: IntelligentPaperCourse? = null
    /**
     * Server time from the last CLASS_STARTED response, moved 2 seconds forward when the schedule
     * date is today.
     */
    var systemTime: Long = 0L
    /**
     * Created once, on the first same-day CLASS_STARTED response, and shut down in onDestroy.
     */
    private var executor: ScheduledExecutorService? = null
    var showCourseTeacherIntroduceView: ShowCourseTeacherIntroduceView? = null
    /**
     * Flattened courses from every schedule group, cleared and rebuilt on each CLASS_STARTED
     * response; the classId lookups in showCourseStatus and nextIntoNextCourse search it.
     */
    private val currentCourseList = ArrayList<ClassInfo>()
    /**
     * The initializer object is passed to lazy, so the adapter is built on first access and then
     * reused for every carousel refresh.
     */
    public val myAdapter by lazy(CourseAdapterInitializer(this))  //获取adapter
    val presenter: BrivoVioOnlineCoursePresenterImpl by lazy(OnlineCoursePresenterInitializer(this))  //获取presenter
    /**
     * initData sets it to true and getFamousClassData to false; while true, a waiting, started or
     * finished timetable response also fetches the online schedule and word data.
     */
    private var needCallSchedule: Boolean = true

    override fun setView(): Int {
        return R.layout.frg_take_interact_online_course
    }

    override fun setupComponent(appComponent: AppComponent?) {

    }

    override fun getArgs(bundle: Bundle?) {

    }

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun ktInitView() {
    }

    /**
     * The first lazy load fetches the offline timetable, so needCallSchedule is true for that
     * response.
     */
    override fun lazyLoad() {
        initData()
    }

    /**
     * 跳转课程详情，请求check接口
     */
    private fun checkCourse() {
        // When the gate refuses, only a debug report is sent, so retryCount and the presenter are
        // left unchanged.
        if (BigLectureGate.getInstance().isAllowed(activity)) {
            // A fresh check starts a new retry budget before the presenter is asked to check the
            // schedule's courses.
            retryCount = 0
            presenter.checkCourse(classSchedule?.list)
        } else {
            EventTracker.reportDebug("没有权限")
        }
    }


    /**
     * Shows one placeholder card with clicks unlocked and the course count hidden; used when the
     * timetable is waiting or has no usable courses.
     */
    private fun waitCourses() {
        myAdapter.setClickLocked(false)
        val emptyCourseList = ArrayList<ClassInfo>()
        // Placeholder entry made of empty strings, zero longs and null objects, so the adapter
        // still has one page to draw.
        emptyCourseList.add(ClassInfo("", "", "", "", "", 0L, 0L, "", 0L, 0L, null, null, 0L, true))
        showChineseData(emptyCourseList)
        rlNoContent.setVisible(false)
        rlNoNet.setVisible(false)
        rlContent.setVisible(true)
        tvCourseCount.setVisible(false)
    }

    /**
     * 展示课程信息
     */
    private fun showChineseData(classList: List<ClassInfo>) {
        myAdapter.setClassInfos(classList)
        // Keeps every page alive; with 4 courses the pager holds 4 pages on each side of the
        // current one, so no card is rebuilt while swiping.
        mVpTrainingCourse.offscreenPageLimit = classList.size
        // Page width is nine tenths of the screen; for example, 1080 px gives 1080 * 9 / 10 = 972
        // px.
        var mVpCourseLP: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, resources.getDimensionPixelOffset(R.dimen.d182))
        mVpCourseLP.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mVpCourseLP.topMargin = resources.getDimensionPixelSize(R.dimen.d11)
        // With clipping off, the neighbouring pages can draw outside the narrowed pager, so they
        // show at the sides.
        mVpTrainingCourse.clipChildren = false
        mVpTrainingCourse.layoutParams = mVpCourseLP
        mVpTrainingCourse.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
        mVpTrainingCourse.adapter = myAdapter
        // Each refresh returns the carousel to the first card.
        mVpTrainingCourse.currentItem = 0
        // The page indicator is bound and shown only when there are at least two cards.
        if (classList.size > 1) {
            mVpTrainingCourseID.setViewPager(mVpTrainingCourse)
            mVpTrainingCourseID.setVisible(true)
        } else {
            mVpTrainingCourseID.setVisible(false)
        }
    }


    /**
     * 开始上课
     */
    private fun startCourse(isCoursePageExits: Boolean = false) {
        // Builds the check and info objects from the selected classInfo. If it has no courseInfo,
        // only a debug report is sent and nothing opens.
        val course = classInfo.courseInfo
        if (course != null) {
            val type = CourseHelper.getCourseTypeDisplay(course)
            val tempDetailBean = CourseCheck()
            tempDetailBean.courseID = course.courseId
            tempDetailBean.type = type
            tempDetailBean.courseType = classInfo.classType
            EventTracker.reportDebug("全能思维课  " + "线下课堂 " + classInfo.classType)
            // The update flag is computed on the CourseCheck after its id, type and courseType are
            // set.
            tempDetailBean.isUpdated = CourseUpdateManager.getInstance().needsUpdate(tempDetailBean)
            val courseInfo = CourseInfo()
            courseInfo.courseID = course.courseId
            // Paper fields win whenever they are non-empty, and the plain course fields fill in
            // otherwise; the same rule applies to cover, English name and teacher name.
            courseInfo.name = if (StringUtils.isNotEmpty(course.paperName)) course.paperName else course.courseName
            courseInfo.type = type
            courseInfo.cover = if (StringUtils.isNotEmpty(course.paperCover)) course.paperCover else course.cover
            courseInfo.diff = course.difficulty
            courseInfo.price = course.price
            courseInfo.from = "take_class_interact"
            courseInfo.classId = classInfo.classId
            courseInfo.classType = classInfo.classType
            courseInfo.classGroupId = classInfo.classGroupId
            courseInfo.classSmallNameChinese = classInfo.classSmallNameChinese
            // The knowledge points are joined with commas, so ["a", "b"] becomes "a,b".
            courseInfo.nationalKnowledge = course.nationalKnowledge.joinToString(",")
            courseInfo.englishName = if (StringUtils.isNotEmpty(course.englishName)) course.englishName else course.paperName
            courseInfo.paperId = course.paperId
            courseInfo.classInfoCheckModel = classInfo.classInfoCheckModel
            courseInfo.classInfo = classInfo
            val teacher = classInfo.teacherInfo
            if (teacher != null) {
                courseInfo.teacherId = teacher.userId
                courseInfo.teacherName = if (StringUtils.isNotEmpty(teacher.realName)) teacher.realName else teacher.nickName
                courseInfo.teacherAvatar = teacher.avatars
            }
            courseInfo.setIs_paper(course.isIs_paper)
            courseInfo.flagNotes = course.isFlagNotes
            val args = Bundle()
            // Both objects are sent as JSON strings under the keys "CHECK" and "INFO".
            args.putString("CHECK", GsonU.string(tempDetailBean))
            args.putString("INFO", GsonU.string(courseInfo))
            startActivity(CourseCheckActivity::class.java, args)
        } else {
            EventTracker.reportDebug("线下课程，课程信息有问题")
        }
    }

    /**
     * 刷新线上数据
     */
    fun getFamousClassData() {
        // Fetches the online timetable with needCallSchedule off, so the response does not trigger
        // the extra schedule and word requests.
        needCallSchedule = false
        presenter.getTrainingOnlineAndOfflineSchoolTimetable("CLASS_ON_LINE")
    }

    /**
     * 刷新线下数据
     */
    fun initData() {
        // Used by lazy loading, pull-to-refresh and both refresh events.
        needCallSchedule = true
        presenter.getTrainingOnlineAndOfflineSchoolTimetable("CLASS_OFF_LINE")
    }

    /**
     * 重新校验课程，超过最大次数后提示下载失败
     */
    override fun retry() {
        // retryCount is incremented here and in onActivityResult, and reset when a new course check
        // starts, so both paths draw on one budget per course. After three retries every call only
        // shows the failure dialog.
        if (retryCount < MAX_RETRY_TIME) {
            retryCount += 1
            presenter.checkCourse(classSchedule?.list)
        } else {
            showSingleDialog(getString(R.string.tip), getString(R.string.download_failed), getString(R.string.sure), null)
        }
    }

    /**
     * 下载成功
     */
    override fun startLearning() {
        // Called by the presenter after the course group is ready; enters whichever course
        // classInfo currently holds.
        EventTracker.reportDebug("线上课堂 课程组下载成功，开始进入课堂")
        startCourse()
    }

    /**
     * 当前课程上课结束后，进入下一堂课
     */
    @Subscribe
    fun nextIntoNextCourse(event: OnlineAndOfflineNextCourseEvent) {
        // Ignores the event once the host activity is no longer alive.
        if (!isActivityAlive()) return
        // The 500 ms timer is bound to the fragment lifecycle and runs on its own; the lookup
        // below does not wait for it.
        Observable.timer(500L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(TimerTickAction, ErrorLogAction)
        val nextClassId = event.classId
        Logger.logInfo("消息  $nextClassId")
        EventTracker.reportDebug("线上课堂，当前学生准备进入的课程是 $nextClassId")
        // Takes the first course whose classId equals the event's id; with an empty list, a blank
        // id or no match, nothing starts.
        if (ListU.notEmpty(currentCourseList) && StringUtils.isNotEmpty(nextClassId)) {
            for (classInfo in currentCourseList) {
                if (StringUtils.equals(classInfo.classId, nextClassId)) {
                    this.classInfo = classInfo
                    startCourse(true)
                    break
                }
            }
        }
    }

    override fun ktInitListener() {
        // Each throttleFirst lets the first click through and drops later clicks inside the
        // window; two taps 300 ms apart on tvScheduleMore fire only once.
        srlRefresh.setOnRefreshListener(this)
        myAdapter.setOnCourseClickListener(BrivoVioCourseListener(this))
        RxView.clicks(tvScheduleMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(OnlineHistoryAction<Any>(this), ThrowableLogger1)
        RxView.clicks(tvWordMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(WordPaperAction<Any>(this), ThrowableLogger2)
        RxView.clicks(rlWordClass).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(WordCourseAction<Any>(this), ThrowableLogger3)
        RxView.clicks(tvRefreshNet).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(CourseRefreshAction<Any>(this), ThrowableLogger4)
        RxView.clicks(ll_call_teacher).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(PopupShowAction<Any>(this), ErrorLogConsumerHistory)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used by download() for DownloadActivity.
        if (requestCode == 1001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An OK result re-runs the check while retryCount is below 2, drawing on the
                    // same counter as retry().
                    if (retryCount < 2) {
                        retryCount += 1
                        presenter.checkCourse(classSchedule?.list)
                    } else {
                        showSingleDialog(getString(R.string.tip), getString(R.string.download_failed), getString(R.string.sure), null)
                    }
                }
                // Cancelling shows the failure dialog without retrying; any other result code is
                // ignored.
                Activity.RESULT_CANCELED -> showSingleDialog(getString(R.string.tip), getString(R.string.download_failed), getString(R.string.sure), null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog is dismissed, and its reference cleared, only when it is showing at this point.
        singleAlvodexDialog?.apply { if (isShowing) {dismiss();singleAlvodexDialog=null} }
        showCourseTeacherIntroduceView?.apply { if (isShowing()) {dismiss();showCourseTeacherIntroduceView=null} }
        // Subscriptions are cancelled and the executor's refresh task is interrupted, so no
        // presenter or timer callback runs against this fragment afterwards.
        presenter.cancelSubscribe()
        executor?.shutdownNow()
    }

    /**
     * srlRefresh 线下 下拉刷新
     */
    override fun onRefresh() {
        // Pull-to-refresh always reloads the offline timetable, the same as the first load.
        initData()
    }

    /**
     * The passed message is ignored, and a generic server-error tip is shown instead.
     */
    override fun stopAndExist(string: String) {
        onTip(getString(R.string.server_error))
    }

    @Subscribe
    fun reFreshEvent(event: RefreshTakeCourseEvent) {
        if (!isActivityAlive()) return
        // Reloads through initData, so the response may request the schedule and word data again.
        initData()
    }

    @Subscribe
    fun reFreshEventFormCommonResult(event: RefreshRecommendLearnedEvent) {
        if (!isActivityAlive()) return
        initData()
    }

    /**
     * 显示课程请求是否成功
     */
    private fun showCheckDialog(title: String, des: String) {
        // The dialog is created on first use and then reused, with title, message and button reset
        // on every call.
        if (singleAlvodexDialog == null) singleAlvodexDialog = SingleButtonDialog(activity)
        singleAlvodexDialog!!
                .setTitleText(title)
                .setMessageText(des)
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonText(getString(R.string.got_it))
                .setButtonClickListener(DialogDismissClickListener(this))
        singleAlvodexDialog!!.show()
    }

    /**
     * 开始下载
     * courseMap 详细课程数据
     */
    override fun download(courseMap: Map<String, List<String>>) {
        // Passes the presenter's course map as "COURSE_ID_S" and a CourseCheck with only the
        // course id as "CHECK"; the outcome returns through onActivityResult with request code
        // 1001.
        EventTracker.reportDebug("线上课堂开始下载课件")
        val args = Bundle()
        val tempDetailBean = CourseCheck()
        tempDetailBean.courseID = classInfo.courseInfo?.courseId
        args.putString("COURSE_ID_S", GsonU.string(courseMap))
        args.putString("CHECK", GsonU.string(tempDetailBean))
        val intent = Intent()
        intent.setClass(this.context, DownloadActivity::class.java)
        intent.putExtras(args)
        startActivityForResult(intent, 1001)
    }

    /**
     * Entry path for the word-course card. It fills a CourseInfo from the paper course and opens
     * CourseStartDetailActivity instead of the check screen.
     */
    fun startCourse(class_info: IntelligentPaperCourse) {
        val type = CourseHelper.getCourseTypeDisplay(class_info)
        val tempDetailBean = CourseCheck()
        tempDetailBean.courseID = class_info.courseId
        tempDetailBean.type = type
        // Only WORD and KNOWLEDGE paper types get the "FOUR_SESSIONS" courseType; other types
        // leave it unset.
        if (StringUtils.equals(class_info.paperType, "WORD") || StringUtils.equals(class_info.paperType, "KNOWLEDGE")) {
            tempDetailBean.courseType = "FOUR_SESSIONS"
        }
        tempDetailBean.isUpdated = CourseUpdateManager.getInstance().needsUpdate(tempDetailBean)
        val classInfo = CourseInfo()
        classInfo.courseID = class_info.courseId
        classInfo.name = if (StringUtils.isNotEmpty(class_info.paperName)) class_info.paperName else class_info.courseName
        classInfo.type = type
        classInfo.cover = if (StringUtils.isNotEmpty(class_info.paperCover)) class_info.paperCover else class_info.cover
        classInfo.diff = class_info.difficulty
        classInfo.price = class_info.price
        classInfo.finish = class_info.finished
        classInfo.from = "global_course_paper"
        classInfo.paperType = class_info.paperType
        val args = Bundle()
        args.putString("CHECK", GsonU.string(tempDetailBean))
        args.putString("INFO", GsonU.string(classInfo))
        EventTracker.reportDebug("以前的三件套，进入课程后，需要调用新的接口")
        // The two booleans tell the detail screen whether the paper is real and that the entry
        // came from the online word card.
        args.putBoolean("intelligent_course_is_real", class_info.is_paper)//区分是预习课件 还是 真实课件
        args.putBoolean("intelligent_course_is_from_online_word", true)
        startActivity(CourseStartDetailActivity::class.java, args)
    }

    /**
     * Shows the word section with the given data, or hides all three of its views when the data is
     * null.
     */
    override fun showWordData(data: IntelligentPaperCourse?) {
        if (!isActivityAlive()) return
        if (data != null) {
            vWords.setVisible(true)
            rlWordsHeader.setVisible(true)
            rlWordClass.setVisible(true)
            this.intelligentPaperCourse = data
            mTvCourseName.text = if (StringUtils.isNotEmpty(data.paperName)) data.paperName else data.courseName
            // Only the first knowledge point is shown.
            if (ListU.notEmpty(data.nationalKnowledge)) {
                mTvCourseKnowledge.text = "知识点：" + data.nationalKnowledge?.get(0)
            }
            if (StringUtils.isNotEmpty(data.cover)) {
                val sInfo = StudentApplication.serverInfo()
                // The cover URL is built from the server host, a fixed data path, the cover id and
                // the current token as the access query parameter.
                val uri = sInfo.serverHost + "student/publication/data/data/" + data.cover + "?access=" + StudentApplication.getToken()
                ImageLoader.loadRoundedUrl(context, uri, mIvWordCover,5f, RoundedCornersTransform.CornerType.ALL,R.drawable.course_default,R.drawable.course_default)
            }
        } else {
            vWords.setVisible(false)
            rlWordsHeader.setVisible(false)
            rlWordClass.setVisible(false)
        }
    }

    /**
     * Stops the refresh spinner first, then picks a layout by classScheduleStatus. A null model
     * shows the no-network view, while a null or unknown status leaves every view as it was.
     */
    override fun showScheduleOnlineAndOfflineCourse(scheduleModel: TrainingOnlineAndOfflineScheduleModel?) {
        if (!isActivityAlive()) return
        val mSwipeRefreshLayout = srlRefresh
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing) {
            mSwipeRefreshLayout.isRefreshing = false
        }
        if (scheduleModel != null) {
            val classScheduleStatus = scheduleModel.classScheduleStatus
            Logger.logInfo("classScheduleStatus  $classScheduleStatus")
            if (classScheduleStatus != null) {
                when (classScheduleStatus) {
                    "CLASS_EMPTY" -> {
                        EventTracker.reportDebug("CLASS_EMPTY 线上课表无课，显示广告页面")
                        rlNoContent.setVisible(true)
                        rlNoNet.setVisible(false)
                        rlContent.setVisible(false)
                        tvCourseCount.setVisible(false)
                    }
                    "CLASS_WAITING" -> {
                        EventTracker.reportDebug("CLASS_WAITING " + "线上课表有课，学生课表已经开始,但是当日推送的课表无课")
                        // Only a response to initData fetches the online schedule card and the
                        // word data; a response to getFamousClassData skips both.
                        if (needCallSchedule) {
                            presenter.getInteractOnlineAndOfflineScheduleCourse("CLASS_ON_LINE")
                            presenter.getWordData()
                        }
                        waitCourses()
                    }
                    "CLASS_STARTED" -> {
                        if (needCallSchedule) {
                            presenter.getInteractOnlineAndOfflineScheduleCourse("CLASS_ON_LINE")
                            presenter.getWordData()
                        }
                        if (scheduleModel.classScheduleListInfo != null && ListU.notEmpty(scheduleModel.classScheduleListInfo.classScheduleList)) { //2.开始有课，并且有课程
                            EventTracker.reportDebug("CLASS_STARTED " + "线上课表有课，正常推课")
                            rlNoContent.setVisible(false)
                            rlNoNet.setVisible(false)
                            rlContent.setVisible(true)
                            systemTime = scheduleModel.systemTime
                            // Both dates are reduced to yyyy-MM-dd: the server time in the default
                            // time zone, and localDate parsed with the year-month-day pattern. A
                            // localDate that does not match that pattern makes Joda's parse throw.
                            val dataToday = DateTime(systemTime).toString("yyyy-MM-dd")
                            val localDateToday = scheduleModel.classScheduleListInfo.localDate
                            val localDateTimeFormatter = DateTimeFormat.forPattern("yyyy年MM月dd日")
                            val localDateDayFormat = DateTime.parse(localDateToday, localDateTimeFormatter).toString("yyyy-MM-dd")
                            myAdapter.setClickLocked(false)
                            val classes = scheduleModel.classScheduleListInfo.classScheduleList
                            classScheduleList = classes
                            EventTracker.reportDebug("线上课堂 今天有 ${classes.size} 组课")
                            //清空课程表数据进行重新赋值
                            currentCourseList.clear()
                            for (index in classes.indices) {
                                val classInfoModel = classes.get(index)
                                EventTracker.reportDebug("线上课堂今天第 $index 组课 classId ${classInfoModel.classId} classType ${classInfoModel.classType} classGroupId ${classInfoModel.classGroupId}classRoomId ${classInfoModel.classRoomId}classUnit ${classInfoModel.classUnit}")

                                // Groups with an empty list add nothing; if every group is empty,
                                // the else branch below falls back to the placeholder.
                                if (ListU.notEmpty(classInfoModel.getList())) {
                                    for (classInfo in classInfoModel.getList()) {
                                        // Each course gets a check model built from its group's
                                        // ids and records its group's index, so two courses in
                                        // group 1 both carry index 1.
                                        classInfo.classInfoCheckModel = ClassInfoCheckModel(classInfoModel.classId,classInfoModel.classType,classInfoModel.classGroupId,classInfoModel.classRoomId,classInfoModel.classUnit)
                                        classInfo.setIndex(index)
                                        currentCourseList.add(classInfo)
                                    }
                                }
                            }
                            //1.真实的展示
                            if (ListU.notEmpty(currentCourseList)) {
                                tvCourseCount.setVisible(true)
                                if (StringUtils.equals(dataToday, localDateDayFormat)) {
                                    //当前时间与返回的时间一致的时候，再添加定时器
                                    systemTime = scheduleModel.getSystemTime() + 2 * 1000
                                    // The executor is created once; later same-day responses reuse
                                    // the running task, which calls RefreshUiRunnable every 10
                                    // seconds on the executor's own thread.
                                    if (executor == null) {
                                        executor = Executors.newSingleThreadScheduledExecutor()
                                        executor!!.scheduleAtFixedRate(RefreshUiRunnable(this), 2, 10, TimeUnit.SECONDS)
                                    }
                                    // Both date branches show the same cards; only the same-day
                                    // branch may start the refresh timer.
                                    showChineseData(currentCourseList)
                                } else { //当前时间已经不是那天了
                                    showChineseData(currentCourseList)
                                }
                                // The count shows the server's amountCourse value, which need not
                                // equal the number of cards built above.
                                tvCourseCount.text = SpanTextFormatter.spanTripleColored("共", Color.BLACK, false, "" + scheduleModel.classScheduleListInfo.amountCourse, Color.BLACK, true, "课", Color.BLACK, false, 0.43f)
                            } else { //3.数据展示出现问题，显示默认页面
                                EventTracker.reportDebug("CLASS_STARTED " + "线上课表有课，遍历数据有问题，显示默认")
                                waitCourses()
                            }
                        } else { //开始有课，但是课程为空，显示空页面
                            EventTracker.reportDebug("CLASS_STARTED " + "线上课表有课，但数据为空，没有课程")
                            waitCourses()
                        }
                    }
                    "CLASS_FINISHED" -> {
                        EventTracker.reportDebug("CLASS_FINISHED " + "线上课表上完，显示恭喜页面")
                        if (needCallSchedule) {
                            presenter.getInteractOnlineAndOfflineScheduleCourse("CLASS_ON_LINE")
                            presenter.getWordData()
                        }
                        // A finished timetable shows the placeholder card with clicks locked,
                        // unlike waitCourses, which unlocks them.
                        myAdapter.setClickLocked(true)
                        val emptyCourseList = ArrayList<ClassInfo>()
                        emptyCourseList.add(ClassInfo("", "", "", "", "", 0L, 0L, "", 0L, 0L, null, null, 0L, true))
                        showChineseData(emptyCourseList)

                        rlNoContent.setVisible(false)
                        rlNoNet.setVisible(false)
                        rlContent.setVisible(true)
                        tvCourseCount.setVisible(false)
                    }
                    else -> {
                    }
                }
            }
        } else {//5.从网络加载的情况，图片是无网络加载的图片
            EventTracker.reportDebug("线上获取数据失败，显示没有网络的图片")
            rlNoContent.setVisible(false)
            rlContent.setVisible(false)
            rlNoNet.setVisible(true)
        }
    }

    override fun showScheduleCourse(data: TrainingOnlineScheduleModel?) {
        if (!isActivityAlive()) return
        if (data != null && ListU.notEmpty(data.classSchedule.list)) {
            // Only the first schedule entry fills the card.
            val model = data.classSchedule.list[0]
            tvWeek.text = ClassTimeUtils.getWeekNameFromMillis(model.startTime)
            val time = DateTime(model.startTime)
            tvTime.text = time.toString("MM月dd日 HH:mm")
            val course = model.courseInfo
            if (course != null) {
                tvCourseNameSchool.text = if (StringUtils.isNotEmpty(course.paperName)) course.paperName else course.courseName
                tvKnowledge.text = "知识点：" + course.nationalKnowledge?.joinToString(",")
            }
        } else {
            // With no data, the weekday comes from time 0, and the name and knowledge lines get
            // fixed default texts.
            tvWeek.text = ClassTimeUtils.getWeekNameFromMillis(0L)
            tvCourseNameSchool.text = "中外教三师智能培优课"
            tvKnowledge.text = "当前课表无课"
        }
    }

    override fun showCourseClassSchedule(data: TrainingOnlineScheduleModel?) {
        if (!isActivityAlive()) return
    }

    override fun showCourseStatus(data: TrainingOnlineCourseCheckModel) {
        if (!isActivityAlive()) return
        // USER_GROUP_NOT_FOUND opens the dialog, CLASS_STARTED selects a course and checks it, and
        // any other status shows the description as a tip.
        when (data.classStatus) {
            "USER_GROUP_NOT_FOUND" -> showCheckDialog(data.title, data.description)
            "CLASS_STARTED" -> {
                val classId = data.classId
                Logger.logInfo("classId  $classId")
                if (StringUtils.isNotEmpty(classId) && ListU.notEmpty(currentCourseList)) {
                    var isHave = false
                    // The loop stops at the first entry with a matching classId, which posts the
                    // sync event, runs checkCourse() and becomes this.classInfo.
                    for (classInfo in currentCourseList) {
                        if (StringUtils.equals(classInfo.classId, classId)) {
                            isHave = true
                            this.classInfo = classInfo
                            // Other subscribers get the selected class before the assistant flag
                            // is saved and the check starts.
                            OttoManager.getInstance().post(ClassInfoSyncEvent(classInfo))
                            // The flag is stored under the student id followed by "flagAssistant",
                            // so each student on the device keeps their own value.
                            PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId().toString() + "flagAssistant", data.flagAssistant)
                            // Starts a new check with a reset retry budget; the later download and
                            // startCourse calls use the classInfo set just above.
                            checkCourse()
                            break
                        }
                    }
                    if (isHave) {
                        EventTracker.reportDebug("线上课，校验成功,校验返回的课课程，有对应的课 $classId")
                    } else {
                        EventTracker.reportDebug("线上课，校验失败,校验返回的课课程，没有对应课程的 $classId")
                    }
                } else {
                    EventTracker.reportDebug("课程校验有问题，没有返回 classId")
                }
            }
            else -> onTip(data.description)
        }
    }

    override fun takeInCourse(bundle: Bundle, isEntered: Boolean) {
        if (!isActivityAlive()) return
        // When the learning page already exists, it gets the bundle through an Otto BundleHolder
        // event instead of opening a second activity.
        if (isEntered) {
            EventTracker.reportDebug("线上课程 进入课，学习流程的页面已经存在，刷新页面！")
            OttoManager.getInstance().post(BundleHolder(bundle))
        } else {
            EventTracker.reportDebug("线上课程 进入课，是创建的学习流程！")
            startActivity(CourseLearnDataBrivoVioActivity::class.java, bundle)
        }
    }
}
