/*
 * Drives an advanced-course screen with several parts: a section list, a one-to-one card, two
 * famous-class pagers, a purchase banner and an intro video, all fed by a presenter. initData
 * fires the presenter's load requests, and the presenter answers through the Contract.View
 * callbacks below. Most callbacks return early once the host activity is no longer alive. Otto
 * @Subscribe handlers re-request parts of the data after payment, address entry, course end or
 * practice events. Enrolling in a class runs through the presenter, the receive dialogs and the
 * per-student preference flags. After a resource download finishes, start launches
 * MasterCourseActivity. A single-thread scheduled executor is started by the first showFamousClass
 * and stopped in onDestroy.
 */
package com.alvodex.stu.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.MD5
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.adapter.FamousClassCNFNAdapter
import com.alvodex.stu.adapter.FamousClassCharityAdapter
import app.adapter.IntelligentCourseAdapter2 as IntelligentCourseNewAdapter
import app.contract.AdvanceIntelligentCourseContract
import app.model.CourseList
import app.config.CourseUpdateManager
import app.event.OrderPayment as BuySuccessOtto
import com.alvodex.stu.event.CourseEndOtto
import com.alvodex.stu.event.FinishAddAddressEvent
import app.event.RefreshMainIntelligentData
import com.alvodex.stu.event.RefreshMicroPracticeEvent
import com.alvodex.stu.event.ShowTodayTaskFloatButtonEvent
import app.ext.setVisible
import app.live.info.LiveConfig
import app.live.info.LiveSettings as MySelfInfo
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.IntelligentCourseBean.SectionListBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.ResourceImage
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.TodayTask
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.alvodex.stu.ui.activity.CourseCheckActivity
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.MasterCourseActivity
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import org.apache.commons.codec.binary.Base64
import com.alvodex.stu.utils.config.KeyMaps
import app.util.BigLectureGate
import app.util.CourseHelper
import app.util.EventTracker
import app.util.FamousReceiveSheet
import app.util.FamousTeacherDialog
import app.util.FrescoImageLoader
import app.util.ImageLoader
import app.util.ReceiveCourseDialog
import app.util.SpanTextFormatter
import app.util.StudentIdentityChecker
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.google.gson.JsonSyntaxException
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.frg_advance_intelligent_course.*
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import app.ui.listener.AdvanceCourseAdBuyAction
import app.ui.listener.AdvanceCourseAdapterFactory
import app.ui.listener.AdvanceCourseAdapterLazy
import app.ui.listener.AdvanceCourseAutoCallback
import app.ui.listener.AdvanceCourseEnrollCallback
import app.ui.listener.AdvanceCourseItemCallback
import app.ui.listener.AdvanceCourseItemListener
import app.ui.listener.AdvanceCourseRefreshRunnable
import app.ui.listener.AdvanceCourseScrollToTopRunnable
import app.ui.listener.AdvanceHelperProvider
import app.ui.listener.AdvanceHomeworkAction
import app.ui.listener.AdvancePracticeAction
import app.ui.listener.AdvanceSectionClickHandler
import app.ui.listener.AdvanceTeacherGuideAction
import app.ui.listener.AdvanceVideoPlayAction
import app.ui.listener.ErrorLogAction
import app.ui.listener.ErrorLogConsumerFirst
import app.ui.listener.FamousCharityAdapterProvider
import app.ui.listener.PromotionCourseItemListener
import app.ui.listener.ThrowableLogAction2
import app.ui.listener.ThrowableNotifyAction
import app.ui.listener.ThrowableSaveAction

class AdvanceIntelligentCourseFragment : BaseKtFragment(), AdvanceIntelligentCourseContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first access by the given initializer object, constructed with this fragment.
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still build only one
     * instance.
     */
    val presenter: AdvanceIntelligentCourseContract.Presenter by lazy(AdvanceCourseAdapterLazy(this))
    /**
     * Feeds erv_content. showIntelligentCourse clears it and refills it with the KNOWLEDGE and
     * WORD sections.
     */
    val adapter: IntelligentCourseNewAdapter by lazy(AdvanceHelperProvider(this))
    /**
     * Pager adapter for mVpCNFN. showChineseData replaces its items on every showFamousClass.
     */
    public val myAdapter: FamousClassCNFNAdapter by lazy(AdvanceCourseAdapterFactory(this))
    /**
     * Pager adapter for vpCharity. It is filled only when the COP schedule list is non-empty.
     */
    public val charityAdapter: FamousClassCharityAdapter by lazy(FamousCharityAdapterProvider(this))
    /**
     * Null until the first showFamousClass creates it, so the 10-second refresh is scheduled only
     * once. onDestroy shuts it down.
     */
    private var executor: ScheduledExecutorService? = null
    /**
     * Copied from the latest FamousClassCheck in showScheduleCheck and sent to
     * MasterCourseActivity by start. It stays 0 until a check arrives.
     */
    private var minutesForceOffline: Long = 0
    /**
     * Remembered when the download activity is launched, so onActivityResult knows which class to
     * start after the download reports success.
     */
    private var currentClassData: ClassScheduleItem? = null
    /**
     * Holds the section whose courseTypeV3 is "KNOWLEDGE_1P1". If several sections match, the last
     * one wins; it is reset to null when a non-empty list has none.
     */
    var sectionBean1P1: SectionListBean? = null
    /**
     * Same rule as sectionBean1P1, but for the "READING" section.
     */
    private var sectionBeanReading: SectionListBean? = null
    private var paperGradeIsPublic = false
    /**
     * Filled from the fragment arguments and passed to every presenter call that takes a grade
     * list.
     */
    var gradeParamList: ArrayList<String> = ArrayList()
    public var gradeAndSemester = ""
    /**
     * Matched in onActivityResult to recognise the result of the download activity started by
     * joinCourseClass.
     */
    private val REQUEST_CODE_FOREIGN_CLASS = 4
    /**
     * Set from the banner resource in showImage.
     */
    var advancedBannerImageUrl = ""
    /**
     * This and the cover below are set by showVideo only when a video resource arrives.
     */
    var advancedIntroduceVideoUrl = ""
    var advancedIntroduceImageCover = ""
    /**
     * Holds the typeDesc of the last WORD section seen by showIntelligentCourse; the next field
     * does the same for KNOWLEDGE.
     */
    public var haveThreeGroupWordTitle = ""
    public var haveThreeGroupKnowledgeTitle = ""
    //当前系统时间
    var systemTime: Long = 0

    companion object {
        @JvmStatic
        fun newInstance(list: ArrayList<String>):AdvanceIntelligentCourseFragment{
            // Stores the list under the same key that getArgs reads back.
            val bundle = Bundle()
            bundle.putStringArrayList("intelligent_course_grade", list)
            return AdvanceIntelligentCourseFragment().apply { arguments = bundle }
        }
    }

    override fun getArgs(bundle: Bundle?) {
        // A null bundle leaves gradeParamList as the empty list it starts with.
        bundle?.let {
            gradeParamList = it.getStringArrayList("intelligent_course_grade") as ArrayList<String>
        }
    }

    /**
     * Left empty; the Kotlin setup happens in ktInitView and ktInitListener.
     */
    override fun initView() {
    }

    override fun ktInitView() {
        // The presenter requests are issued first, then the list gets a vertical layout manager
        // and the section adapter.
        initData()
        val llm = LinearLayoutManager(context)
        erv_content.setLayoutManager(llm)
        erv_content.setAdapterWithProgress(adapter)
    }

    override fun ktInitListener() {
        // Each throttleFirst(500 ms) below lets the first click through and drops further clicks
        // within the next 500 ms, so a quick double tap opens a screen once. The second argument
        // to subscribe receives any error from that click stream.
        adapter.setOnItemClickListener(AdvanceSectionClickHandler(this))
        RxView.clicks(mRl1P1Content).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(AdvancePracticeAction(this), ErrorLogConsumerFirst)
        myAdapter.setListener(AdvanceCourseItemListener(this))
        charityAdapter.setListener(PromotionCourseItemListener(this))
        // 下拉刷新
        srl_root.setOnRefreshListener(this)
        // 导学按钮
        RxView.clicks(rl_teacher_guide).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(AdvanceTeacherGuideAction<Void>(this),ThrowableLogAction2)
        //购买高端班btn
        RxView.clicks(sdvCreatePay).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(AdvanceCourseAdBuyAction<Void>(this),ErrorLogAction)
        RxView.clicks(mRlEnjoyVideo).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(AdvanceVideoPlayAction(this), ThrowableNotifyAction.instance)
        RxView.clicks(mTvPaperFreeGet).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(AdvanceHomeworkAction(this), ThrowableSaveAction.instance)
    }

    fun scrollToCoreCourse() {
        // post runs the runnable on the UI thread after pending layout work, so the scroll sees
        // the newly added list items. The safe call does nothing when the scroll view is gone.
        mNsvHome?.post(
                AdvanceCourseScrollToTopRunnable(this)
        )
    }

    fun initData() {
        // The full reload sequence, shared by the first view setup and pull-to-refresh. The later
        // callbacks rely on these requests having been made.
        presenter.loadCourseIds(gradeParamList)
        presenter.removeCourses(gradeParamList)
        presenter.loadSchedule()
        presenter.loadData()
        presenter.loadCourses()
        presenter.loadFirstPage()
    }

    /**
     * 重新加载名师课
     */
    fun getFamousClassData() {
        // Reloads only the famous-class schedule; the answer arrives in showFamousClass.
        presenter.loadSchedule()
    }

    @Subscribe
    fun showGetSuccess(event: FinishAddAddressEvent) {
        // Every event handler checks this guard first, so no views are touched once the host
        // activity is no longer alive.
        if (!isActivityAlive) {
            return
        }
        onTip("领取成功")
        presenter.loadData()
    }

    @Subscribe
    fun BuySuccessOtto(event: BuySuccessOtto) {
        if (!isActivityAlive) {
            return
        }
        // After a payment, the schedule and course ids are re-requested. Only payChannel 9 with
        // order data then opens SelectCourseTimeActivity, with a bundle built by buildOrderBundle.
        getFamousClassData()
        presenter.loadCourseIds(gradeParamList)
        if (event.payChannel == 9) {
            val data = event.orderData
            if (data != null) {
                var bundle = buildOrderBundle(data)
                startActivity(SelectCourseTimeActivity::class.java,bundle)
            }
        }
    }

    @Subscribe
    fun showOperForQuestion(event: CourseEndOtto) {
        if (!isActivityAlive) {
            return
        }
        // The famous classes are reloaded only when the event asks for it; otherwise the event is
        // ignored.
        if (event.refreshFamousCourse) {
            getFamousClassData()
        }
    }

    override fun displayDefault() {
        if (!isActivityAlive) {
            return
        }
        // Hides both famous-class pagers, the same way showFamousClass does when it has no data.
        mLlCNFNCourse.visibility = View.GONE
        mLlCNFNCharityCourse.visibility = View.GONE
    }

    override fun uploadSuccess() {
        if (!isActivityAlive) {
            return
        }
        // After an upload, only the course ids are re-requested.
        presenter.loadCourseIds(gradeParamList)
    }

    override fun loadDataFailed() {
        if (!isActivityAlive) {
            return
        }
        // srl_root is null-checked because the synthetic view reference may be missing after the
        // view is gone. The spinner is turned off so a failed pull-to-refresh does not keep
        // spinning.
        if (srl_root != null && srl_root.isRefreshing) {
            srl_root.isRefreshing = false
        }
        mLLErvContent.setVisible(false)
        mRl1P1.setVisible(false)
    }

    override fun showKnowledge(knowledgeWordData: TeachingMaterialKnowledge) {
        if (!isActivityAlive) {
            return
        }
        val data = knowledgeWordData.knowledge
        // A response without knowledge data leaves the progress view and the count unchanged.
        if (data != null) {
            pl_knowledge_new.setProgressData(data, 0)
            // Shows the total followed by "个"; the 0.74f is the scale value handed to spanPair.
            tvCourseNum.text = SpanTextFormatter.spanPair(data.total.toString(), false, "个", false, 0.74f)
        }
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshMicroPracticeEvent) {
        if (!isActivityAlive) {
            return
        }
        rOldPB()
    }

    @Subscribe
    fun refIntelligentData(event: RefreshMainIntelligentData) {
        if (!isActivityAlive) {
            return
        }
        rOldPB()
    }

    private fun rOldPB() {
        // Removes the grade's courses first, then reloads their ids, so the list is rebuilt from
        // fresh ids.
        presenter.removeCourses(gradeParamList)
        presenter.loadCourseIds(gradeParamList)
    }

    override fun showFamousClass(data: FamousClassBean) {
        if (!isActivityAlive) {
            return
        }
        // Server time is shifted forward by 2000 ms. For example, a systemTime of 1,000,000 is
        // stored as 1,002,000.
        systemTime = data.systemTime + 2000
        if (executor == null) {
            // Created only on the first call, so later refreshes do not add more timers. The
            // runnable runs on this background thread, first after 2 s and then every 10 s; if a
            // run takes longer than 10 s, the next run waits for it.
            executor = Executors.newSingleThreadScheduledExecutor()
            //每10s全局刷新一次
            executor!!.scheduleAtFixedRate(
                    AdvanceCourseRefreshRunnable(this),
                    2,
                    10,
                    TimeUnit.SECONDS)
        }
        val cocSchedule = data.classSchedule_COP
        // The promotion pager is shown only when the COP schedule has at least one item; otherwise
        // it is hidden.
        if (cocSchedule != null && ListU.notEmpty(cocSchedule.list)) {
            mLlCNFNCharityCourse.visibility = View.VISIBLE
            val promotionList = cocSchedule.list
            showPromotionData(promotionList)
        } else {
            mLlCNFNCharityCourse.visibility = View.GONE
        }
        mLlCNFNCourse.visibility = View.VISIBLE
        //显示中教数据
        val dataList = ArrayList<ClassScheduleItem>()
        dataList.clear()
        val classScheduleSMALL = data.classSchedule_SMALL
        // This choice always leaves at least one page. A non-empty SMALL list is used as is.
        // Without it, either finished flag produces one item carrying both flags; for example,
        // SMALL null and XXQ true gives one item with finishXXQ true. Otherwise one preview item
        // is built from the default phone picture.
        when {
            classScheduleSMALL != null && ListU.notEmpty(classScheduleSMALL!!.list) -> dataList.addAll(classScheduleSMALL!!.list)
            data.isFlagClassFinished_XXQ || data.isFlagClassFinished_XBK -> {
                val item = ClassScheduleItem()
                item.finishXXQ = data.isFlagClassFinished_XXQ
                item.finishedXBK = data.isFlagClassFinished_XBK
                dataList.add(item)
            }
            else -> {
                val item = ClassScheduleItem()
                item.coverurl = data.picture_default_phone
                item.setShowForeshow(true)
                item.isShowCourseBlank = false
                dataList.add(item)
            }
        }
        showChineseData(dataList)
    }


    private fun showChineseData(data: List<ClassScheduleItem>) {
        //设置 Adapter
        myAdapter.setItems(data)
        // Keeps every page alive instead of recreating pages during swipes. The value is always at
        // least 1, because dataList is never empty here.
        mVpCNFN.offscreenPageLimit = data.size
        // The pager takes 90% of the screen width, for example 1080 px becomes 972 px. Together
        // with clipChildren false below, this lets the neighbouring pages show at the sides.
        val width = StudentApplication.getScreenWidth() * 9 / 10

        val height = resources.getDimensionPixelOffset(R.dimen.d182)
        val lp = RelativeLayout.LayoutParams(width, height)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.d11)
        mVpCNFN.clipChildren = false
        mVpCNFN.layoutParams = lp
        //设置滑动过程中item的间隙
        mVpCNFN.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
        // The adapter is set again on every load, and the current page is reset to the first.
        mVpCNFN.adapter = myAdapter
        mVpCNFN.currentItem = 0
    }

    private fun showPromotionData(data: List<ClassScheduleItem>) {
        //设置 Adapter
        charityAdapter.setItems(data)
        // Same layout as showChineseData. It is only called with a non-empty list, so the limit is
        // at least 1.
        vpCharity.offscreenPageLimit = data.size
        val width = StudentApplication.getScreenWidth() * 9 / 10
        val height = resources.getDimensionPixelOffset(R.dimen.d182)
        val lp = RelativeLayout.LayoutParams(width, height)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.d11)
        vpCharity.clipChildren = false
        vpCharity.layoutParams = lp
        //设置滑动过程中item的间隙
        vpCharity.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
        vpCharity.adapter = charityAdapter
        vpCharity.currentItem = 0
    }

    override fun postChineseCourseFail(bean: ClassScheduleItem) {
        if (!isActivityAlive) {
            return
        }
        // The Chinese-class fallback selects the item with false, the same flag used by the other
        // Chinese-class paths in this fragment.
        presenter.selectScheduleItem(bean, false)
    }

    private fun joinCourseClass(scheduleItem: ClassScheduleItem) {
        // Only when the gate allows does this build a one-course JSON list under "multi_courses"
        // and launch the download with REQUEST_CODE_FOREIGN_CLASS. Otherwise a debug report is
        // sent and nothing is launched.
        if (BigLectureGate.getInstance().isAllowed(activity)) {
            val bundle = Bundle()
            val courses = ArrayList<CourseList>()
            val item = CourseList()
            item.courseId = scheduleItem.courseInfo.courseId
            courses.add(item)
            bundle.putString("multi_courses", GsonU.string(courses))
            bundle.putBoolean("dont_need_insert_db", true)
            startActivityForResult(Intent(activity, DownloadMultiResourcesActivity::class.java).putExtras(bundle), REQUEST_CODE_FOREIGN_CLASS)
            // It is safe to store this after startActivityForResult, because onActivityResult is
            // delivered later on the UI thread and reads this field.
            currentClassData = scheduleItem
        } else {
            //没有权限
            EventTracker.reportDebug("外教名师课没有权限")
        }
    }

    fun showReceiveChineseCourseDialog(scheduleItem: ClassScheduleItem) {
        // A true flag for this student means an earlier receive attempt set it, so the item is
        // selected directly. The flag is saved by postChineseCourseSuccess when the status is not
        // "SUCCESS".
        val status = PreferenceU.getInstance(activity).getBoolean("fc_china" + StudentApplication.getStudentId(), false)
        if (status) {
            presenter.selectScheduleItem(scheduleItem, false)
        } else {
            presenter.updateSchedule("PGXZM008000", scheduleItem)
        }
    }

    fun showReceiveForeignCourseDialog(scheduleItem: ClassScheduleItem) {
        // The flag is saved by every postForeignCourseSuccess call, so after the first success
        // this always selects directly.
        val status = PreferenceU.getInstance(activity).getBoolean("fc_foreign" + StudentApplication.getStudentId(), false)
        if (status) {
            presenter.selectScheduleItem(scheduleItem, true)
        } else {
            presenter.saveSchedule("PGXZM000008", scheduleItem)
        }
    }

    override fun postChineseCourseSuccess(detailBean: ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail) {
        if (!isActivityAlive) {
            return
        }
        getFamousClassData()
        // StringUtils.equals is null-safe, so a null status takes the else branch. Only a
        // non-"SUCCESS" status saves the per-student flag before selecting the item.
        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val pf = FamousReceiveSheet.newInstance()
            pf.bind(activity as BaseActivity, receiveCourseDetail, "fc_china")
            pf.setListener(AdvanceCourseEnrollCallback(this, detailBean))
            pf.show()
        } else {
            PreferenceU.getInstance(activity).saveBoolean("fc_china" + StudentApplication.getStudentId(), true)
            presenter.selectScheduleItem(detailBean, false)
        }
    }

    override fun postForeignCourseSuccess(detailBean: ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail) {
        if (!isActivityAlive) {
            return
        }
        getFamousClassData()
        // Unlike the Chinese path, the flag is saved before the status check, so both branches set
        // it.
        PreferenceU.getInstance(activity).saveBoolean("fc_foreign" + StudentApplication.getStudentId(), true)
        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val pf = ReceiveCourseDialog.create()
            pf.attachTo(activity as BaseActivity, receiveCourseDetail, "fc_foreign")
            pf.setListener(AdvanceCourseAutoCallback(this, detailBean))
            pf.show()
        } else {
            presenter.selectScheduleItem(detailBean, true)
        }
    }

    override fun showScheduleCheck(checkInfo: ClassScheduleItem, familyClass: FamousClassCheck?, andThere: Boolean) {
        // Without class-check data, nothing is stored and no dialog is shown.
        if (familyClass == null) {
            return
        }
        // Stored before the dialog opens, so a later start call passes the current value to the
        // course screen.
        minutesForceOffline = familyClass.getMinutesForceOffline()
        showFamousTeacherIntroduceDialog(checkInfo, familyClass, andThere)
    }

    fun showFamousTeacherIntroduceDialog(organClassItem: ClassScheduleItem, course: FamousClassCheck, enterForeignerCourse: Boolean) {
        val s = FamousTeacherDialog.newInstance()
        s.setup(this.activity as BaseActivity, organClassItem, course, enterForeignerCourse)
        // The callback is bound to this schedule item, so the dialog's actions apply to the class
        // it was opened for.
        s.setListener(AdvanceCourseItemCallback(this, organClassItem))
        s.show()
    }

    override fun postForeignCourseFail(scheduleItem: ClassScheduleItem) {
        if (!isActivityAlive) {
            return
        }
        presenter.selectScheduleItem(scheduleItem, true)
    }

    override fun showStudentIdentity(info: StudentIdentityInfo?) {
        if (!isActivityAlive) {
            return
        }
        // info may be null and is passed to the checker unchanged; the debug report records the
        // computed visibility.
        val showOfPaperHomeworkFree = StudentIdentityChecker.hasAddressButtonXxq(info)
        EventTracker.reportDebug("advance 显示纸质作业免费领取$showOfPaperHomeworkFree")
        mTvPaperFreeGet.setVisible(showOfPaperHomeworkFree)
    }

    override fun onRefresh() {
        if (!isActivityAlive) {
            return
        }
        // The spinner is turned off later, by showIntelligentCourse or loadDataFailed.
        initData()
    }

    @Subscribe
    fun refreshUpGradeStage(event: ShowTodayTaskFloatButtonEvent) {
        if (!isActivityAlive) {
            return
        }
        // Rebinds the famous-class pages so they redraw from their current items.
        myAdapter.notifyDataSetChanged()
    }

    fun goBuy(htmlType: Int) {
        val bundle = Bundle()
        bundle.putInt("html_type", htmlType)
        startActivity(HtmlActivity::class.java, bundle)
    }

    fun goBuyAdvance() {
    }

    public fun jumpToAddressList() {
        // The address-list URL is followed by the Base64 text of the token's bytes, taken in the
        // platform default charset. html_address_finish is passed to HtmlActivity together with
        // the URL.
        val htmlUrl = KeyMaps.HtmlType.HTML_URL_ADDRESS_LIST() + Base64.encodeBase64String(StudentApplication.token().toByteArray())
        val bundle = Bundle()
        bundle.putString("html_url", htmlUrl)
        bundle.putInt("html_type", 42)
        bundle.putBoolean("html_address_finish", true)
        startActivity(HtmlActivity::class.java, bundle)
    }

    fun start(detailBean: ClassScheduleItem) {
        // The live settings are set before the course screen opens. The app id is the MD5 of the
        // teacher's userId as a string, the title is the group id and the session is the class id.
        // The room name comes from the student's "qcloud_identifier" preference, and classRoomId
        // is passed to setDelay.
        LiveConfig.setAppId(MD5.GetMD5Code("" + detailBean.teacherInfo.userId))
        LiveConfig.setTitle(detailBean.classGroupId)
        LiveConfig.setSessionId(detailBean.classId)
        val role = PreferenceU.getInstance(CommApplication.getAppContext()).getString("qcloud_identifier" + StudentApplication.getStudentId())
        MySelfInfo.getInstance().setRoomName(role)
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

        bundle.putSerializable("COURSE_SHARE", detailBean.shareInfo)
        bundle.putSerializable("COURSE_SHARE_TEACHER", detailBean.teacherInfo)
        bundle.putLong("startTime", detailBean.startTime)
        bundle.putSerializable("COURSE_SHARE_COURSE_INFO", detailBean.courseInfo)
        bundle.putLong("minutes_force_offline", minutesForceOffline)
        // Only Chinese open classes look up whether today's task for this course is finished.
        if (StringUtils.equals(detailBean.classType, "CLASS_OPEN_CN")) {
            val taskSummaryCN = PreferenceU.getInstance(context).getString("today_task_data_cache" + StudentApplication.getStudentId())
            var task: TodayTask? = null
            // The cached task JSON is parsed; a syntax error is printed and leaves task null, so
            // the share state is simply not added.
            try {
                task = GsonU.convert(taskSummaryCN, TodayTask::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            if (task != null && task.coursesClassOpenCOC != null) {
                if (ListU.notEmpty(task.coursesClassOpenCOC.single))
                    if (detailBean.courseInfo != null && StringUtils.isNotEmpty(detailBean.courseInfo.courseId)) {
                        // The first single-course entry whose courseId matches sets
                        // course_share_cn_state and ends the loop. With no match, the key stays
                        // absent from the bundle.
                        for (s in task.coursesClassOpenCOC.single) {
                            if (StringUtils.equals(detailBean.courseInfo.courseId, s.courseId)) {
                                bundle.putBoolean("course_share_cn_state", s.isFinished)
                                break
                            }
                        }
                    }
            }
        }
        // Logs the entry for known class types only; any other classType starts the course without
        // a report.
        when (detailBean.classType) {
            "CLASS_OPEN_US" -> EventTracker.reportDebug("外教名师课进入课程，调用startActivity")
            "CLASS_OPEN_CN" -> EventTracker.reportDebug("中教名师课进入课程，调用startActivity")
            "CLASS_OPEN_MASTER" -> EventTracker.reportDebug("大师课进入课程，调用startActivity")
            "CLASS_SMALL_US" -> EventTracker.reportDebug("外教小班课进入课程，调用startActivity")
            "CLASS_SMALL_CN" -> EventTracker.reportDebug("中教小班课进入课程，调用startActivity")
            "CLASS_OPEN_PROMOTION" -> EventTracker.reportDebug("公益课进入课程，调用startActivity")
        }
        startActivity(MasterCourseActivity::class.java, bundle)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first so share results reach UMShareAPI whatever the request was.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
        // Only a download result with RESULT_DOWNLOADED starts the remembered class, and only if
        // one was stored. Any other request whose result code is 0 shows the download-failed
        // dialog instead.
        if (requestCode == REQUEST_CODE_FOREIGN_CLASS && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            val finalCurrentClassData = currentClassData
            finalCurrentClassData?.let { start(it) }
        } else if (resultCode == 0) {
            showConfirmDialog(getString(R.string.download_failed), getString(R.string.got_it), null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the base teardown, the presenter's refresh is called. shutdownNow then interrupts
        // a running 10-second refresh and cancels all future runs.
        presenter.refresh()
        executor?.shutdownNow()
    }

    public fun startTaskCourseToCourseInfoPrepare(courseInfo: ClassScheduleItem.CourseInfoEntity) {
        // needsUpdate is called only after the check's id, lastModified and type are set, so the
        // update manager sees the full check.
        val type = CourseHelper.getCourseTypeDisplay(courseInfo)
        val check = CourseCheck()
        check.courseID = courseInfo.courseId
        check.lastModified = courseInfo.lastModified
        check.type = type
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check))
        // The course info has a price of 0.0, the "prepare_course" source and the finish flag set.
        // Both objects go to CourseCheckActivity as JSON strings under "CHECK" and "INFO".
        val info = CourseInfo()
        info.courseID = check.courseID
        info.name = courseInfo.courseName
        info.type = type
        info.cover = courseInfo.cover
        info.diff = courseInfo.difficulty
        info.price = 0.0
        info.from = "prepare_course"
        info.setFinish(true)
        val bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(check))
        bundle.putString("INFO", GsonU.string(info))
        startActivity(CourseCheckActivity::class.java, bundle)
    }

    override fun setView(): Int {
        return R.layout.frg_advance_intelligent_course
    }

    override fun showIntelligentCourse(data: IntelligentCourseBean) {
        if (!isActivityAlive) {
            return
        }
        // Stops a pull-to-refresh spinner; the null check covers a view reference that is already
        // gone.
        if (srl_root != null && srl_root.isRefreshing) {
            srl_root.isRefreshing = false
        }
        paperGradeIsPublic = data.isPaperGradeIsPublic
        // The adapter is cleared before the new sections are sorted into place.
        adapter.clear()
        val viewPagerList = ArrayList<SectionListBean>()
        val titleShort = arrayOf<String?>("KNOWLEDGE", "WORD")
        mLLErvContent.visibility = View.VISIBLE
        if (ListU.notEmpty(data.sectionList)) {
            // Four passes over the same list. The first two put all KNOWLEDGE sections before all
            // WORD sections, whatever the server order, and the last two pick the one-to-one and
            // reading sections. For example, [WORD a, KNOWLEDGE b, READING c, KNOWLEDGE_1P1 d]
            // gives a list of [b, a], sectionBean1P1 d and sectionBeanReading c.
            data.sectionList?.let { sectionList ->
                sectionList.forEach {
                    if (StringUtils.equals(it.courseTypeV3, titleShort[0])) {
                        haveThreeGroupKnowledgeTitle = it.typeDesc
                        viewPagerList.add(it)
                    }
                }
                sectionList.forEach {
                    if (StringUtils.equals(it.courseTypeV3, titleShort[1])) {
                        haveThreeGroupWordTitle = it.typeDesc
                        viewPagerList.add(it)
                    }
                }
                var have1P1Data = false
                sectionList.forEach {
                    if (StringUtils.equals(it.courseTypeV3, "KNOWLEDGE_1P1")) {
                        EventTracker.reportDebug("外教1对1课 成功赋值")
                        sectionBean1P1 = it
                        have1P1Data = true
                    }
                }
                if (!have1P1Data) {
                    sectionBean1P1 = null
                }
                var haveReading = false
                sectionList.forEach {
                    if (StringUtils.equals(it.courseTypeV3, "READING")) {
                        EventTracker.reportDebug("外教1对1阅读课 成功赋值")
                        sectionBeanReading = it
                        haveReading = true
                    }
                }
                if (!haveReading) {
                    sectionBeanReading = null
                }
                adapter.addAll(viewPagerList)
                scrollToCoreCourse()
            }
        } else {
            // With a null or empty section list, nothing is added to the cleared adapter, and the
            // one-to-one and reading fields keep their previous values.
            data.sectionList?.let { viewPagerList.addAll(it) }
        }
        // The card is drawn from sectionBean1P1 and hidden when there is none.
        if (sectionBean1P1 != null) {
            mRl1P1.visibility = View.VISIBLE
            sectionBean1P1?.let {
                if (it.avatars != null && it.avatars.isNotBlank()) {
                    mSdv1P1Cover.setImageURI(Uri.parse(it.avatars))
                } else {
                    mSdv1P1Cover.setImageURI(Uri.parse("res://" + context!!.packageName + "/" + R.drawable.cartoon_text_picture))
                }
                mTv1P1Title.text = it.typeDesc
                mTvCourse1P1Name.text = it.courseName
                // The fresh-count badge shows only for a positive amountFresh; its text is always
                // set.
                tv1P1NewRefresh.visibility = if (it.amountFresh > 0) View.VISIBLE else View.GONE
                tv1P1NewRefresh.text = it.amountFresh.toString()
                // A non-empty finishedRate shows the finished panel in blue. Otherwise the count
                // panel is used, with placeholder text when courseName is empty.
                if (StringUtils.isNotEmpty(it.finishedRate)) {
                    mRl1P1finish.visibility = View.VISIBLE
                    mLl1P1Count.visibility = View.GONE
                    mTv1P1finish.setTextColor(Color.parseColor("#FF68A8F3"))
                    mTv1P1finish.text = it.finishedRate
                } else {
                    mRl1P1finish.visibility = View.GONE
                    mLl1P1Count.visibility = View.VISIBLE
                    if (StringUtils.isEmpty(it.courseName)) {
                        mTvCourse1P1Name.text = "快去学习语言点课程吧~"
                    }
                    // A positive amountCourse is shown followed by "课" in grey. The number is
                    // black when isUseHasPurchase is true and red when it is false, and 0.4f is
                    // passed to the formatter. A zero or negative count hides both count views.
                    if (it.amountCourse > 0) {
                        tv1P1NotPractice.visibility = View.VISIBLE
                        mTv1P1count.visibility = View.VISIBLE
                        mTv1P1count.text =
                                SpanTextFormatter.spanPairColored(
                                        it.amountCourse.toString(),
                                        if (it.isUseHasPurchase) Color.BLACK else Color.parseColor("#FE3824"),
                                        true,
                                        "课",
                                        context!!.resources.getColor(R.color.c_666666) as Int,
                                        false,
                                        0.4f)
                    } else {
                        mTv1P1count.visibility = View.GONE
                        tv1P1NotPractice.visibility = View.GONE
                    }
                }
            }
        } else {
            mRl1P1.visibility = View.GONE
        }
    }

    override fun showImage(resourceImage: ResourceImage?) {
        if (!isActivityAlive) {
            return
        }
        val width = StudentApplication.getScreenWidth() * 9 / 10
        // The height follows the 1.78 width-to-height ratio. For example, a 1080 px screen gives a
        // width of 972 and a height of round(546.07) = 546.
        val height = Math.round(width.toDouble() / 1.78).toInt()
        // The placeholder image fades in over 300 ms and is shown center-cropped until the real
        // banner loads.
        val hierarchy = GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(300)
                .setPlaceholderImage(resources.getDrawable(R.drawable.image_course_advance), ScalingUtils.ScaleType.CENTER_CROP)
                .build()
        val defaultSdv = sdvCreatePay
        defaultSdv.hierarchy = hierarchy
        // A non-empty phone banner URL is loaded at the computed size; a null resource or an empty
        // URL loads the bundled image instead.
        if (resourceImage != null && StringUtils.isNotEmpty(resourceImage.advanced_banner_image_phone)) {
            val frontSdv = sdvCreatePay
            frontSdv.controller = FrescoImageLoader.buildSizedController(
                    resourceImage.advanced_banner_image_phone, width, height)
        } else {
            val frontSdv = sdvCreatePay
            frontSdv.controller = FrescoImageLoader.buildResourceController(
                    R.drawable.image_course_advance, width, height)
        }
        val cs = sdvCreatePay
        // Fixes the view's own aspect ratio to the same 1.78 used for the decode size above.
        cs.setAspectRatio(1.78f)
        // The click-through URL is updated only when a resource arrived, so a null resource keeps
        // the previous value.
        if (resourceImage != null) {
            advancedBannerImageUrl = resourceImage.advanced_banner_image_url
        }
    }

    override fun showVideo(resourceVideo: ResourceVideo?) {
        if (!isActivityAlive) {
            return
        }
        // A null resource leaves the cover, the URL and the image unchanged.
        if (resourceVideo != null) {
            advancedIntroduceImageCover = resourceVideo.advanced_introduce_video_cover_phone
            advancedIntroduceVideoUrl = resourceVideo.advanced_introduce_video
            val defaultPic = mIvEnjoyVideoCover
            // The same bundled cover is passed for both drawable arguments of the loader.
            ImageLoader.loadUrlWithPlaceholder(context!!,
                    advancedIntroduceImageCover,
                    defaultPic,
                    R.drawable.today_video_cover,
                    R.drawable.today_video_cover)
        }
    }
}
