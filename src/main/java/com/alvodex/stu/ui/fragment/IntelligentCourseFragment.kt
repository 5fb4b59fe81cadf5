/*
 * Drives an intelligent course screen: a course section list, a pager of famous-teacher classes, a
 * textbook card, a paper-homework card and a school homework card. create packs the arguments into
 * a bundle, and getArgs restores them into fields. ktInitView wires the list, then asks the
 * presenter for data. The presenter answers through the view callbacks, such as loadDataSuccess,
 * displayAllData and showCatalogData. Otto events and pull-to-refresh trigger reloads. Entering a
 * class goes through presenter callbacks, an optional download screen and onActivityResult, and
 * ends in start, which launches MasterCourseActivity.
 */
package com.alvodex.stu.ui.fragment

import android.app.Activity
import android.content.Intent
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
import com.alvodex.stu.adapter.FamousClassMyNewAdapter
import app.adapter.IntelligentCourseAdapter
import app.di.component.AppComponent
import app.contract.IntelligentCourseContract
import app.event.OrderPayment as BuySuccessOtto
import com.alvodex.stu.event.CourseEndOtto
import app.event.RefreshMainIntelligentData
import com.alvodex.stu.event.RefreshMicroPracticeEvent
import app.event.PracticeCourseInfo as RefreshRecommendLearnedEvent
import com.alvodex.stu.event.ShowTodayTaskFloatButtonEvent
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem
import com.alvodex.stu.model.FamousClassCheck
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.OCRPaperList
import com.alvodex.stu.model.PayImageCover
import com.alvodex.stu.model.ReceiveCourseDetail
import com.alvodex.stu.model.SchoolClassInfo
import com.alvodex.stu.model.TodayTask
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import com.alvodex.stu.ui.activity.CourseCheckActivity
import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.MasterCourseActivity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.google.gson.JsonSyntaxException
import com.squareup.otto.Subscribe
import com.umeng.socialize.UMShareAPI

import app.util.ImageLoader
import app.ui.listener.BooksListToken
import app.ui.listener.IntelligentCourseHelperProvider
import app.ui.listener.PayImageCoverListToken
import app.ui.listener.UiThreadPostRunnable
import app.ui.listener.IntelligentCourseItemClickListener
import app.ui.listener.FamousClassItemListener
import app.ui.listener.IntelligentCourseTeacherClickListener
import app.ui.listener.IntelligentCourseTeachingMaterialsClickListener
import app.ui.listener.OcrHistoryClickListener
import app.ui.listener.EmptyClickLambda
import app.ui.listener.AdapterProvider
import app.ui.listener.ClassItemSelectListener
import app.ui.listener.PresenterProvider
import app.ui.listener.ClassItemClickListener
import app.util.CourseHelper
import app.util.Logger
import app.util.FamousTeacherDialog
import app.util.FamousReceiveSheet
import app.util.BigLectureGate
import app.util.FrescoImageLoader
import app.util.SpanTextFormatter
import app.util.EventTracker
import app.util.StaticResources
import app.model.CourseList
import app.config.CourseUpdateManager
import app.live.info.LiveConfig
import app.live.info.LiveSettings as MySelfInfo
import cn.selvonia.commons.tools.ListU as ListUtils

import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.frg_intelligent_course.*

import org.jetbrains.anko.onClick

/**
 * 智能课程
 */
class IntelligentCourseFragment : BaseKtFragment(), IntelligentCourseContract.IntelligentCourseView,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Left empty, because the presenter and both adapters come from the lazy providers declared
     * below rather than from the component.
     */
    override fun setupComponent(appComponent: AppComponent?) {

    }

    /**
     * Called when there is no recommended course, and hides the famous-class pager; it returns
     * early if the host activity is gone.
     */
    override fun onNoRecommendCourse() {
        if (!isActivityAlive) return
        vp_my.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun create(intelligentCourseBean: IntelligentCourseBean?, gradeParamList: ArrayList<String>, gradeAndSemester: String, id: Long, isNew: Boolean, books: ArrayList<Books>, semesterColor: Boolean, unit: Int, title: String): IntelligentCourseFragment {
            val bundle = Bundle()
            val fragment = IntelligentCourseFragment()
            bundle.putSerializable("IN_AI_DATA", intelligentCourseBean)
            bundle.putStringArrayList("intelligent_course_grade", gradeParamList)
            bundle.putString("grade_And_Semester", gradeAndSemester)
            bundle.putLong("NEW_CATALOG_ID", id)
            bundle.putBoolean("IS_NEW", isNew)
            bundle.putString("books", GsonU.string(books))
            bundle.putInt("unit", unit)
            bundle.putBoolean("semester_color", semesterColor)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Optional preloaded course data: when it is non-null, ktInitView and refreshGrade show it at
     * once instead of requesting course ids from the presenter.
     */
    private var intelligentCourseBean: IntelligentCourseBean? = null
    var catalogId: Long = 0
    var isNew: Boolean = false
    /**
     * Holds the schedule's systemTime plus 2000 ms, written each time displayAllData runs.
     */
    var systemTime: Long = 0
    /**
     * Created on the first displayAllData and kept while the view lives; onDestroyView shuts it
     * down and nulls it, so a recreated view gets a new timer.
     */
    private var executor: ScheduledExecutorService? = null
    /**
     * Copied from a successful check-in and passed to the course screen by start. It stays 0 if
     * start runs before any check-in.
     */
    private var minutesForceOffline: Long = 0//提示强制下课的分钟

    /**
     * With a null bundle every field keeps its default, and books, being lateinit, stays unset, so
     * refreshGrade must not run before this. The grade list key must be present, because the cast
     * to a non-null ArrayList throws on a missing list.
     */
    override fun getArgs(bundle: Bundle?) {
        bundle?.let {
            intelligentCourseBean = bundle.getSerializable("IN_AI_DATA") as IntelligentCourseBean?
            gradeParamList = bundle.getStringArrayList("intelligent_course_grade") as ArrayList<String>
            gradeAndSemester = bundle.getString("grade_And_Semester", "")
            catalogId = bundle.getLong("NEW_CATALOG_ID")
            isNew = bundle.getBoolean("IS_NEW", false)
            books = GsonU.convert(bundle.getString("books"), BooksListToken().type)
            semesterColor = bundle.getBoolean("semester_color")
            unitPosition = bundle.getInt("unit")
            title = bundle.getString("title", "")
        }
    }

    override fun setListener() {
    }

    /**
     * The lazy delegates build the presenter and adapters on first access, which happens in
     * ktInitListener or ktInitView; each provider receives this fragment.
     */
    val presenter: IntelligentCourseContract.Presenter by lazy(PresenterProvider(this))

    val adapter: IntelligentCourseAdapter by lazy(IntelligentCourseHelperProvider(this))

    val myAdapter: FamousClassMyNewAdapter by lazy(AdapterProvider(this))

    override fun setView(): Int {
        return R.layout.frg_intelligent_course
    }

    override fun initView() {

    }

    private var currentClassData: ClassScheduleItem? = null
    /**
     * Results are forwarded to the share API first. A finished download for the foreign-class
     * request starts the class saved by joinCourseClass. A canceled result from any request code
     * shows the download-failed dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FOREIGN_CLASS && resultCode == DownloadMultiResourcesActivity.RESULT_DOWNLOADED) {
            currentClassData?.let {
                start(it)
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            showConfirmDialog(getString(R.string.download_failed), getString(R.string.got_it), null)
        }
    }

    /**
     * Pull-to-refresh reloads course ids, course progress when in new mode, then the schedule,
     * course detail and next item. The spinner is stopped later, in loadDataSuccess or
     * loadDataFailed.
     */
    override fun onRefresh() {
        if (!isActivityAlive) return
        presenter.loadCourseIds(gradeParamList)
        if (isNew) {
            presenter.removeCourses(gradeParamList)
        }
        presenter.loadSchedule()
        presenter.loadCourseDetail()
        presenter.loadNext()
    }

    lateinit var books: ArrayList<Books>
    var semesterColor: Boolean = false
    var unitPosition: Int = 0
    var title: String = ""
    var gradeParamList: ArrayList<String> = arrayListOf()
    var gradeAndSemester: String = ""
    /**
     * Fills the textbook card and progress area according to the mode. New mode shows the progress
     * widgets and uses the books passed in. Otherwise, a catalog id of 100 shows the
     * empty-textbook placeholder and any other id asks the presenter for that catalog. The
     * schedule, detail and next requests run in every case.
     */
    private fun loadData() {
        if (isNew) {
            llProgress.setVisibility(View.VISIBLE)
            pl_knowledge_new.setVisibility(View.VISIBLE)
            presenter.removeCourses(gradeParamList)
            initAdapterData(books)
        } else {
            llProgress.setVisibility(View.GONE)
            pl_knowledge_new.setVisibility(View.GONE)
            if (catalogId == 100L) {
                initAdapterData(ArrayList<Books>())
            } else {
                presenter.loadCourse(catalogId)
            }
        }
        presenter.loadSchedule()
        presenter.loadCourseDetail()
        presenter.loadNext()
    }

    /**
     * Progress is only reloaded in new mode, because the progress widgets are hidden in the other
     * mode.
     */
    private fun refreshProgress() {
        if (isNew) {
            presenter.removeCourses(gradeParamList)
        }
    }

    /**
     * Each listener object is given this fragment so it can call back into methods such as
     * joinCourseClass or goBuy; sdv_pay gets a click handler that does nothing.
     */
    override fun ktInitListener() {
        adapter.setOnItemClickListener(IntelligentCourseItemClickListener(this))
        myAdapter.setListener(FamousClassItemListener(this))
        srl_root.setOnRefreshListener(this)
        llSchool.setOnClickListener(IntelligentCourseTeacherClickListener(this))
        llAiPractice.setOnClickListener(IntelligentCourseTeachingMaterialsClickListener(this))
        llAiLearn.setOnClickListener(OcrHistoryClickListener(this))
        sdv_pay.onClick(EmptyClickLambda)

    }

    /**
     * The layout manager is set before the adapter. The list is then filled from the preloaded
     * bean, or else requested by grade. Only after that do buy and loadData run.
     */
    override fun ktInitView() {
        Logger.logInfo(" gradeParamList ktInitView " + gradeParamList.size)

        erv_content.setLayoutManager(LinearLayoutManager(context))
        erv_content.setAdapterWithProgress(adapter)
        if (intelligentCourseBean != null) {
            loadDataSuccess(intelligentCourseBean!!)
        } else {
            presenter.loadCourseIds(gradeParamList)
        }
        buy()
        loadData()
    }

    /**
     * Reads the bundled pay-image config and shows the entry whose key is "image_kingpower". A
     * missing config, a parse error (caught into an empty list) or an empty list leaves the views
     * untouched. If several entries match, the last one wins.
     */
    private fun buy() {
        // Uses integer math on the screen width, so a width of 1080 gives 1080 / 9 = 120, then 120
        // * 10 = 1200 px; the other image dimension comes from the d174 dimension resource.
        val screenH = StudentApplication.getScreenWidth() / 9 * 10
        val dimensionPixelSize = CommApplication.getAppContext().resources
                .getDimensionPixelSize(R.dimen.d174)
        val paycoursePath = "pay_course_image/pay_course_image_content.json"
        val payCourseImageJson = StaticResources.readConfigText(paycoursePath)
        if (!StringUtils.isNotEmpty(payCourseImageJson)) {
            return
        }
        val payImageCoverList: List<PayImageCover> = try {
            GsonU.convert(payCourseImageJson, PayImageCoverListToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        if (!ListU.notEmpty(payImageCoverList)) {
            return
        }
        payImageCoverList.forEach {
            if (StringUtils.equals(it.pay_type_key, "image_kingpower")) {
                tvPay.text = it.pay_type_title
                sdv_pay.controller = FrescoImageLoader.buildSizedController(StaticResources.getPayCourseImageUriFixed(it.pay_type_image), screenH, dimensionPixelSize)
            }
        }
    }

    /**
     * Stops the refresh spinner if it is running and hides the course list entirely.
     */
    override fun loadDataFailed() {
        if (!isActivityAlive) return
        if (srl_root != null && srl_root.isRefreshing) {
            srl_root.isRefreshing = false
        }
        erv_content.visibility = View.GONE
    }

    /**
     * After an upload, course ids for the current grades are reloaded so the list reflects the
     * change.
     */
    override fun uploadSuccess() {
        if (!isActivityAlive) return
        presenter.loadCourseIds(gradeParamList)
    }

    /**
     * The two onRefreshLearned overloads differ only in their event type, and Otto routes each
     * event by the parameter type. This one also reloads the course detail.
     */
    @Subscribe
    fun onRefreshLearned(event: RefreshRecommendLearnedEvent) {
        if (!isActivityAlive) return
        presenter.loadCourseDetail()
        refreshProgress()
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshMicroPracticeEvent) {
        if (!isActivityAlive) return
        refreshProgress()
    }

    @Subscribe
    fun BuySuccessOtto(event: BuySuccessOtto) {
        if (!isActivityAlive) return
        getFamousClassData()
    }

    /**
     * Stops the class timer so it no longer posts work after the views are gone, then asks the
     * presenter to refresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        executor?.shutdownNow()
        executor = null
        presenter.refresh()
    }

    @Subscribe
    fun refIntelligentData(event: RefreshMainIntelligentData) {
        if (!isActivityAlive) return
        presenter.loadCourseIds(gradeParamList)
    }


    /**
     * 更新教材
     */
    fun refreshGrade(intelligentCourseBeanR: IntelligentCourseBean?,
                     gradeParamListR: ArrayList<String>,
                     gradeAndSemesterR: String,
                     catalogIdR: Long,
                     isNewR: Boolean,
                     booksR: ArrayList<Books>,
                     semesterColorR: Boolean,
                     unitR: Int,
                     titleR: String) {
        // Replaces every argument in place for a new textbook or grade. It then repeats the same
        // steps as ktInitView and loadData, but uses the new values; books must already be
        // initialised by getArgs.
        this.intelligentCourseBean = intelligentCourseBeanR
        // The incoming list is copied before the field is cleared, so that passing this fragment's
        // own gradeParamList in does not end with an empty list.
        val paramArray = ArrayList<String>()
        paramArray.addAll(gradeParamListR)
        this.gradeParamList.clear()
        this.gradeParamList.addAll(paramArray)
        this.gradeAndSemester = gradeAndSemesterR
        this.catalogId = catalogIdR
        this.isNew = isNewR
        // Copied first for the same reason: clearing books when booksR is the same instance would
        // otherwise wipe the source.
        val booksArray = ArrayList<Books>()
        booksArray.addAll(booksR)
        this.books.clear()
        this.books.addAll(booksArray)
        this.semesterColor = semesterColorR
        this.unitPosition = unitR
        this.title = titleR
        // Shows the supplied data directly when it exists, and otherwise requests it by the new
        // grade list.
        if (intelligentCourseBeanR != null) {
            loadDataSuccess(intelligentCourseBeanR)
        } else {
            presenter.loadCourseIds(gradeParamListR)
        }
        if (isNewR) {
            llProgress.setVisibility(View.VISIBLE)
            pl_knowledge_new.setVisibility(View.VISIBLE)
            presenter.removeCourses(gradeParamListR)
            initAdapterData(booksR)
        } else {
            llProgress.setVisibility(View.GONE)
            pl_knowledge_new.setVisibility(View.GONE)
            if (catalogIdR == 100L) {
                initAdapterData(ArrayList<Books>())
            } else {
                presenter.loadCourse(catalogIdR)
            }
        }
        // These three requests run whichever mode branch was taken, matching loadData.
        presenter.loadSchedule()
        presenter.loadCourseDetail()
        presenter.loadNext()
    }

    /**
     * Stops the spinner, then replaces the list contents with the new sections, or hides the list
     * when there are none.
     */
    override fun loadDataSuccess(data: IntelligentCourseBean) {
        if (!isActivityAlive) return
        if (srl_root != null && srl_root.isRefreshing) {
            srl_root.isRefreshing = false
        }
        if (ListUtils.isEmpty(data.sectionList) || data.sectionList.size <= 0) {
            erv_content.visibility = View.GONE
            return
        }
        erv_content.visibility = View.VISIBLE
        adapter.clear()
        // Flags only the final section: with four sections, index 3 gets isLast = true. The flag
        // is written on the data object itself, so the adapter can treat that row specially.
        data.sectionList[data.sectionList.size - 1].isLast = true
        adapter.addAll(data.sectionList)
    }

    /**
     * Fallback for the paper-homework card: shows the text "no paper homework to complete yet" and
     * hides the second title and its dot.
     */
    override fun requestFailure() {
        if (!isActivityAlive) return
        tvAiLearnTitleOne.text = "还没有需要完成得纸质作业呢"
        tvAiLearnTitleTwo.visibility = View.GONE
        tvAiLearnPoint.visibility = View.GONE
    }

    /**
     * A null knowledge object leaves the card unchanged. Otherwise the progress bar starts at 0,
     * and the total is shown with the unit "个" rendered at 0.74 of the normal size.
     */
    override fun getKnowledge(teachingMaterialKnowledge: TeachingMaterialKnowledge) {
        if (!isActivityAlive) return
        val knowledgeBean = teachingMaterialKnowledge.knowledge
        knowledgeBean?.let {
            pl_knowledge_new.setProgressData(knowledgeBean, 0)
            tvCourseNum.text = SpanTextFormatter.spanPair(it.total.toString(), false, "个", false, 0.74f)
        }
    }

    /**
     * Chooses what the class pager shows. If the flag is not visible, the pager is hidden. If it
     * is visible but disabled, one cover item with a preview flag is shown. If enabled and an
     * advertisement class, one item with the promotion message is shown. If enabled with an empty
     * schedule, one blank placeholder item is shown. Otherwise the real schedule list is shown.
     */
    override fun displayAllData(famousClassBean: FamousClassBean) {
        if (!isActivityAlive) return
        systemTime = famousClassBean.systemTime + 2000
        // Only the first call creates the timer; later schedule loads reuse it.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor()
            // The first run comes 2 seconds after scheduling, then one every 10 seconds at a fixed
            // rate, all on the executor's single thread.
            executor?.scheduleAtFixedRate(UiThreadPostRunnable(this), 2, 10, TimeUnit.SECONDS)
        }
        if (famousClassBean.isFlagVisible_CN) {
            vp_my.visibility = View.VISIBLE
            //判断cn_coc是否开启
            if (famousClassBean.isFlagEnable_CN) {
                //判断是否是广告课
                if (famousClassBean.isAdvertisementCocFlag) {
                    // A one-item list that carries only the promotion message, shown in place of
                    // the schedule.
                    val classList = ArrayList<ClassScheduleItem>()
                    val classItem = ClassScheduleItem()
                    classItem.isShowPro = true
                    classItem.msgPro = famousClassBean.advertisementCocRelease
                    classList.add(classItem)
                    showChineseData(classList)
                } else if (famousClassBean.classSchedule_CN == null || !ListU.notEmpty(famousClassBean.classSchedule_CN.list)) {
                    //课表是空的
                    val classList = ArrayList<ClassScheduleItem>()
                    // A one-item placeholder list marking the schedule as empty, with the preview
                    // off.
                    val classItem = ClassScheduleItem()
                    classItem.isShowForeshow = false
                    classItem.isShowCourseBlank = true
                    classList.add(classItem)
                    showChineseData(classList)
                } else {
                    //课表有课
                    val classList = famousClassBean.classSchedule_CN.list
                    showChineseData(classList)
                }
            } else {
                //cn_coc是关闭的
                val classList = ArrayList<ClassScheduleItem>()
                // The disabled case shows one item carrying the phone cover picture, with the
                // preview flag on.
                val classItem = ClassScheduleItem()
                classItem.coverurl = famousClassBean.picture_CN_phone
                classItem.isShowForeshow = true
                classItem.isShowCourseBlank = false
                classList.add(classItem)
                showChineseData(classList)
            }

        } else {
            vp_my.visibility = View.GONE

        }
    }

    /**
     * Loads the items and sizes the pager. The offscreen limit equals the item count, so every
     * page stays alive. With a width of 1080 the pager is 972 by 486 px, centred horizontally.
     * Turning child clipping off lets pages outside the pager bounds draw, and the page margin
     * spaces them apart. The current item is reset to the first page.
     */
    private fun showChineseData(classList: List<ClassScheduleItem>) {
        myAdapter.setItems(classList)
        vp_my.setOffscreenPageLimit(classList.size)
        val screenWidth = StudentApplication.getScreenWidth() * 9 / 10
        val height = screenWidth / 2
        val layoutParams1 = RelativeLayout.LayoutParams(screenWidth, height)
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams1.topMargin = resources.getDimensionPixelSize(R.dimen.d20)
        layoutParams1.bottomMargin = resources.getDimensionPixelSize(R.dimen.d5)
        vp_my.setClipChildren(false)
        vp_my.layoutParams = layoutParams1
        vp_my.visibility = View.VISIBLE
        vp_my.pageMargin = resources.getDimensionPixelSize(R.dimen.d8)
        vp_my.adapter = myAdapter
        vp_my.currentItem = 0
    }

    /**
     * Even when the receive request fails, the class item is still selected, with the second
     * argument false.
     */
    override fun postChineseCourseFail(detailBean: ClassScheduleItem) {
        presenter.selectScheduleItem(detailBean, false)
    }

    /**
     * Reloads the schedule in both cases. A "SUCCESS" status shows the receive sheet, bound to
     * this class item. Any other status stores the per-student flag, so later taps in
     * showReceiveChineseCourseDialog skip the request, and then selects the item directly.
     */
    override fun postChineseCourseSuccess(detailBean: ClassScheduleItem, receiveCourseDetail: ReceiveCourseDetail) {
        getFamousClassData()
        if (StringUtils.equals(receiveCourseDetail.status, "SUCCESS")) {
            val sheet = FamousReceiveSheet.newInstance()
            sheet.bind(activity as BaseActivity, receiveCourseDetail, "fc_china")
            sheet.setListener(ClassItemSelectListener(this, detailBean))
            sheet.show()
        } else {
            PreferenceU.getInstance(activity).saveBoolean("fc_china" + StudentApplication.getStudentId(), true)
            presenter.selectScheduleItem(detailBean, false)
        }
    }

    /**
     * No papers falls back to requestFailure. One paper shows its name alone. Two or more show the
     * first two names with the separator dot, and any further papers are not shown.
     */
    override fun requested(ocrPaperList: OCRPaperList) {
        if (!isActivityAlive) return
        val ocrHistoryList = ocrPaperList.ocrHistoryList
        if (!ocrHistoryList.isEmpty()) {
            if (ocrHistoryList.size > 1) {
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
            requestFailure()
        }
    }

    /**
     * A null or empty list shows the textbook placeholder. Otherwise the cover comes from the
     * first book, and titles come from the first one or two books.
     */
    override fun showCatalogData(list: List<Books>?) {
        if (!isActivityAlive) return
        if (ListUtils.isEmpty(list)) {
            showNoCatalogData()
        } else {
            val booksList = list!!
            val cover = CourseHelper.getCoverUrl(booksList[0])
            Logger.logInfo(" cover--- http://static.example/res/" + Uri.encode(cover, "/"))
            // An empty cover, or exactly "cover/.jpg", falls back to the bundled default cover.
            // Other paths are URL-encoded with slashes kept, so "cover/a b.jpg" becomes
            // "cover/a%20b.jpg" before being appended to the static base.
            if (StringUtils.isEmpty(cover) || StringUtils.equals("cover/.jpg", cover)) {
                ImageLoader.getRequestManager(this)
                        .load(R.drawable.default_cover)
                        .into(ivAiImage)
            } else {
                ImageLoader.getRequestManager(this)
                        .load("http://static.example/res/" + Uri.encode(cover, "/"))
                        .into(ivAiImage)
            }
            if (booksList.size > 1) {
                tvAiPracticeTitleTwo.visibility = View.VISIBLE
                tvAiPracticePoint.visibility = View.VISIBLE
                tvAiPracticeTitleOne.text = booksList[0].name
                tvAiPracticeTitleTwo.text = booksList[1].name
            } else {
                tvAiPracticeTitleTwo.visibility = View.GONE
                tvAiPracticePoint.visibility = View.GONE
                tvAiPracticeTitleOne.text = booksList[0].name
            }
        }
    }

    /**
     * Shows the text "please choose a textbook version", hides the second title and dot, and loads
     * the default cover.
     */
    override fun showNoCatalogData() {
        if (!isActivityAlive) return
        tvAiPracticeTitleOne.text = "请选择教材版本"
        tvAiPracticeTitleTwo.visibility = View.GONE
        tvAiPracticePoint.visibility = View.GONE
        ImageLoader.getRequestManager(this)
                .load(R.drawable.default_cover)
                .into(ivAiImage)
    }

    /**
     * Only redraws the pager items; no data is reloaded.
     */
    @Subscribe
    fun refreshUpGradeStage(event: ShowTodayTaskFloatButtonEvent) {
        if (!isActivityAlive) return
        myAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun showOperForQuestion(event: CourseEndOtto) {
        if (!isActivityAlive) return
        if (event.refreshFamousCourse) getFamousClassData()

    }

    /**
     * A null check-in result does nothing. Otherwise the force-offline minutes are stored before
     * the teacher dialog opens, so a later start can pass them on.
     */
    override fun checkInSuccess(course: ClassScheduleItem, classInfo: FamousClassCheck?, showCountry: Boolean) {
        classInfo?.let {
            this.minutesForceOffline = it.minutesForceOffline
            showFamousTeacherIntroduceDialog(course, it, showCountry)
        }
    }

    /**
     * With data, shows the homework row and group name. The finished count appears only when it is
     * above 0. A blank avatar falls back to the default teacher icon, cropped to a circle like the
     * real avatar. A null result shows the default state instead.
     */
    override fun showSchoolClassInfo(schoolClassInfo: SchoolClassInfo?) {
        if (!isActivityAlive) return
        if (schoolClassInfo != null) {
            rl_homework.visibility = View.VISIBLE
            tvSchoolTitle.text = schoolClassInfo.groupName
            if (schoolClassInfo.amountFinished > 0) {
                llNum.visibility = View.VISIBLE
                tvSchoolHomeCount.text = schoolClassInfo.amountFinished.toString()
            } else {
                llNum.visibility = View.GONE
            }
            Logger.logInfo("头像 figureUrl " + schoolClassInfo.teacherAvatars)
            if (schoolClassInfo.teacherAvatars.isNullOrBlank()) {
                ImageLoader.getRequestManager(this)
                        .load(R.drawable.icon_school_teacher_default)
                        .circleCrop()
                        .into(ivSchool)
            } else {
                ImageLoader.getRequestManager(this)
                        .load(schoolClassInfo.teacherAvatars)
                        .circleCrop()
                        .into(ivSchool)
            }
        } else {
            displayDefault()
        }
    }

    /**
     * Only the schedule is requested; the result comes back through displayAllData.
     */
    fun getFamousClassData() {
        presenter.loadSchedule()
    }

    /**
     * The dialog's listener is bound to this class item, so its actions apply to the class that
     * was tapped.
     */
    fun showFamousTeacherIntroduceDialog(detailBean: ClassScheduleItem, teacherInfo: FamousClassCheck, showCountry: Boolean) {
        val frg = FamousTeacherDialog.newInstance()
        frg.setup(activity as BaseActivity, detailBean, teacherInfo, showCountry)
        frg.setListener(ClassItemClickListener(this, detailBean))
        frg.show()
    }

    /**
     * Hides the homework row, sets the text "no teacher has pushed homework to you yet" and shows
     * the default teacher icon.
     */
    override fun displayDefault() {
        if (!isActivityAlive) return
        tvSchoolTitle.text = "还没有老师给你推送作业呢"
        rl_homework.visibility = View.GONE
        ImageLoader.getRequestManager(this)
                .load(R.drawable.icon_school_teacher_default)
                .circleCrop()
                .into(ivSchool)
    }

    /**
     * Request code that onActivityResult checks before starting a downloaded class.
     */
    private val REQUEST_CODE_FOREIGN_CLASS = 4
    /**
     * If the gate allows it, opens the download screen for this class's single course, passing the
     * course list as JSON and telling that screen not to insert into its database. The class is
     * saved so onActivityResult can start it after the download. A denied gate only logs a debug
     * event.
     */
    fun joinCourseClass(clazz: ClassScheduleItem) {
        if (BigLectureGate.getInstance().isAllowed(activity)) {
            val bundle = Bundle()
            val courseList = ArrayList<CourseList>()
            val course = CourseList()
            course.courseId = clazz.courseInfo.courseId
            courseList.add(course)
            bundle.putString("multi_courses", GsonU.string(courseList))
            bundle.putBoolean("dont_need_insert_db", true)
            startActivityForResult(Intent(activity, DownloadMultiResourcesActivity::class.java).putExtras(bundle), REQUEST_CODE_FOREIGN_CLASS)
            currentClassData = clazz
        } else {
            EventTracker.reportDebug("外教名师课没有权限")
        }

    }

    //进入名师课
    fun showReceiveChineseCourseDialog(clazz: ClassScheduleItem) {
        // Uses a per-student flag stored by postChineseCourseSuccess. With the flag set, the class
        // is selected directly; without it, the presenter first sends the schedule update, and its
        // result comes back through postChineseCourseSuccess or postChineseCourseFail.
        val realm = PreferenceU.getInstance(activity)
        if (realm.getBoolean("fc_china" + StudentApplication.getStudentId(), false)) {
            presenter.selectScheduleItem(clazz, false)
        } else {
            presenter.updateSchedule("PGXZM008000", clazz)
        }
    }

    /**
     * Fills the textbook card from a non-null book list, using the same cover and title rules as
     * showCatalogData. An empty list shows the placeholder.
     */
    private fun initAdapterData(books: ArrayList<Books>) {
        if (!isActivityAlive) return
        if (!books.isEmpty()) {
            val cover = CourseHelper.getCoverUrl(books[0])
            Logger.logInfo(" cover--- $cover")
            Logger.logInfo(" cover--- http://static.example/res/" + Uri.encode(cover, "/"))
            if (StringUtils.isEmpty(cover) || StringUtils.equals("cover/.jpg", cover)) {
                ImageLoader.getRequestManager(this)
                        .load(R.drawable.default_cover)
                        .into(ivAiImage)
            } else {
                ImageLoader.getRequestManager(this)
                        .load("http://static.example/res/" + Uri.encode(cover, "/"))
                        .into(ivAiImage)
            }
            if (books.size > 1) {
                tvAiPracticeTitleTwo.visibility = View.VISIBLE
                tvAiPracticePoint.visibility = View.VISIBLE
                tvAiPracticeTitleOne.text = books[0].name
                tvAiPracticeTitleTwo.text = books[1].name
            } else {
                tvAiPracticeTitleTwo.visibility = View.GONE
                tvAiPracticePoint.visibility = View.GONE
                tvAiPracticeTitleOne.text = books[0].name
            }
        } else {
            showNoCatalogData()
        }

    }

    /**
     * Configures the live session, then opens the course screen. The app id is the MD5 of the
     * teacher's user id written as a decimal string, so user id 42 hashes "42". The title is the
     * class group id and the session id is the class id.
     */
    fun start(detailBean: ClassScheduleItem) {
        val id = StringBuilder()
        id.append(detailBean.teacherInfo.userId)
        val appId = MD5.GetMD5Code(id.toString())
        LiveConfig.setAppId(appId)
        LiveConfig.setTitle(detailBean.classGroupId)
        LiveConfig.setSessionId(detailBean.classId)
        val preference = PreferenceU.getInstance(CommApplication.getAppContext())
        // The room name is the identifier saved under a key suffixed with the current student id.
        val qcloudIdentifier = preference.getString("qcloud_identifier" + StudentApplication.getStudentId())
        val mySelfInfo = MySelfInfo.getInstance()
        mySelfInfo.roomName = qcloudIdentifier
        val instance = MySelfInfo.getInstance()
        instance.delay = detailBean.classRoomId


        // Carries the course, teacher, share and timing data to MasterCourseActivity, along with
        // the force-offline minutes taken from check-in.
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
        //判断今日任务中课程完成情况
        if (StringUtils.equals(detailBean.classType, "CLASS_OPEN_CN")) {
            val todayCacheJson = PreferenceU.getInstance(context).getString("today_task_data_cache" + StudentApplication.getStudentId())
            var taskBean: TodayTask? = null
            try {
                taskBean = GsonU.convert(todayCacheJson, TodayTask::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            if (taskBean != null && taskBean.coursesClassOpenCOC != null) {
                val coursesClassOpenCOC = taskBean.coursesClassOpenCOC
                //判断 single 有数据
                if (ListU.notEmpty(coursesClassOpenCOC.single) && detailBean.courseInfo != null && StringUtils.isNotEmpty(detailBean.courseInfo.courseId)) {
                    val coursesClassOpenCOCAll = taskBean.coursesClassOpenCOC
                    // The first task whose course id matches sets course_share_cn_state; any later
                    // matches are ignored.
                    for (task in coursesClassOpenCOCAll.single) {
                        if (StringUtils.equals(detailBean.courseInfo.courseId, task.courseId)) {
                            bundle.putBoolean("course_share_cn_state", task.isFinished)
                            break
                        }
                    }
                }
            }
        }

        // Each known class type only logs a debug event, and unknown types log nothing; the course
        // screen opens in every case.
        when (detailBean.classType) {
            "CLASS_OPEN_PROMOTION" -> {
                EventTracker.reportDebug("公益课进入课程，调用startActivity")
            }
            "CLASS_OPEN_CN" -> {
                EventTracker.reportDebug("中教名师课进入课程，调用startActivity")
            }
            "CLASS_OPEN_US" -> {
                EventTracker.reportDebug("外教名师课进入课程，调用startActivity")
            }
            "CLASS_OPEN_MASTER" -> {
                EventTracker.reportDebug("大师课进入课程，调用startActivity")
            }
            "CLASS_SMALL_CN" -> {
                EventTracker.reportDebug("中教小班课进入课程，调用startActivity")
            }
            "CLASS_SMALL_US" -> {
                EventTracker.reportDebug("外教小班课进入课程，调用startActivity")
            }
            "CLASS_ONLINE_US_0101" -> {
                EventTracker.reportDebug("一对一拔高课课进入课程，调用startActivity")
            }
        }
        startActivity(MasterCourseActivity::class.java, bundle)
    }

    // 由课表课程信息构造课程检查与课程信息，进入课程预习
    fun startTaskCourseToCourseInfoPrepare(courseList: ClassScheduleItem.CourseInfoEntity) {
        val type = CourseHelper.getCourseType(courseList)
        val courseCheck = CourseCheck()
        courseCheck.setCourseID(courseList.courseId)
        courseCheck.setLastModified(courseList.lastModified)
        courseCheck.setType(type)
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck))
        val courseInfo = CourseInfo()
        courseInfo.setCourseID(courseCheck.getCourseID())
        courseInfo.setName(courseList.courseName)
        courseInfo.setType(type)
        courseInfo.setCover(courseList.cover)
        courseInfo.setDiff(courseList.difficulty)
        courseInfo.setPrice(0.0)
        courseInfo.setFrom("prepare_course")
        courseInfo.setFinish(true)
        val bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(courseCheck))
        bundle.putString("INFO", GsonU.string(courseInfo))
        startActivity(CourseCheckActivity::class.java, bundle)
    }

    /**
     * Opens the HTML screen with the given page type; this fragment does not interpret the value.
     */
    fun goBuy(htmlType: Int) {
        val bundle = Bundle()
        bundle.putInt("html_type", htmlType)
        startActivity(HtmlActivity::class.java, bundle)
    }
}
