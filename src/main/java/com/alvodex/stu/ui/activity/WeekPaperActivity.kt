/*
 * Shows one weekly practice course and its list of exercises in a pull-to-refresh list, filled
 * through a presenter and a list adapter. The course comes in the launching bundle under "data",
 * so getArgs must run before initView, which draws the header from it and ends by calling
 * onRefresh. onRefresh asks the presenter to load, and the showWeekPaper callback replaces the
 * adapter contents and may reveal a header link. Otto events and pull-to-refresh also reload the
 * list. Camera and scan flows go through AndPermission actions, and a scan result comes back
 * through onActivityResult into presenter.onCourseSelected and then showScanCourse.
 */
package com.alvodex.stu.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import app.adapter.WeekPaperAdapter
import app.di.component.AppComponent
import app.contract.WeekPaperContract
import app.event.RefreshLearnPlanEvent
import app.event.RefreshMainIntelligentData
import app.ext.setVisible
import app.util.CourseHelper2
import app.util.EventTracker
import app.util.FrescoImageLoader
import app.util.Logger
import app.util.SpanTextFormatter
import app.util.StaticResources
import app.ui.callback.ErrorLogCallback
import app.ui.callback.ErrorLogHandler
import app.ui.callback.ErrorLogAction2 as ErrorLogSubscriberFive
import app.ui.callback.ErrorLogListener as ErrorLogSubscriberTwo
import app.ui.callback.PdfOpenAction
import app.presenter2.WeekPresenter
import app.ui.callback.QrScanPermissionAction
import app.ui.callback.ScanPermissionDeniedAction2
import app.ui.callback.WeekPaperActionListener
import app.ui.callback.WeekPaperDialogDismissListener
import app.ui.callback.WeekPaperPermissionDeniedAction
import app.ui.callback.WeekPaperPermissionGrantedAction
import app.guide.shade.PictureSheet
import com.jude.easyrecyclerview.decoration.DividerDecoration as LineDivider
import cn.selvonia.commons.fresco.BlurPostprocessor
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.DensityU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.WeekPaperBean
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.commons.BaseActivity
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.squareup.otto.Subscribe
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import kotlinx.android.synthetic.main.aty_paper_practice.*
import java.util.concurrent.TimeUnit


class WeekPaperActivity : BaseActivity(), WeekPaperContract.WeekPaperView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built lazily with this activity as its view, so it first exists when onRefresh runs at the
     * end of initView, unless onActivityResult or onDestroy touches it earlier.
     */
    private val presenter: WeekPaperContract.WeekPaperPresenter by lazy { WeekPresenter(this) }
    private val adapter: WeekPaperAdapter by lazy { WeekPaperAdapter(this) }

    /**
     * Set only in getArgs, and only when the course has a non-empty pdf; otherwise it stays null.
     */
    var pdfUrl: String? = null
    /**
     * Filled from bean.about in showWeekPaper; the header-right tap opens it only when it is
     * non-empty.
     */
    private var videoUrl:String? = null

    /**
     * onRefresh force-unwraps grading, section, level and type from this course, so a missing
     * bundle or a null field among those four throws at load time.
     */
    var data: PlanBean.CoursesBean? = null
    var grade: Int = 0
    var part: Int? = null
    var pictureSheet: PictureSheet? = null
    override fun setView(): Int {
        return R.layout.aty_paper_practice
    }

    override fun setupComponent(appComponent: AppComponent?) {

    }

    /**
     * The cast is to a non-null type, so it throws if "data" is absent or holds another type,
     * rather than leaving data null.
     */
    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            data = bundle.getSerializable("data") as PlanBean.CoursesBean
            if (StringUtils.isNotEmpty(data?.pdf)) {
                pdfUrl = data?.pdf!!
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // String templates print a null section as "Section null" instead of failing.
        tvWeek.text = "Section ${data?.section}"
        tvName.text = data?.name
        tv_header_title.text = data?.name
        tv_header_title.setVisible(true)
        erv_content.setLayoutManager(LinearLayoutManager(activity))
        erv_content.setProgressView(R.layout.view_progress)
        erv_content.adapter = adapter
        // The 15 dp height is converted to pixels for the current screen, so at density 2.0 the
        // divider is 30 px tall.
        val itemDecoration = LineDivider(0, DensityU.dip2px(this, 15f), 0, 0)
        itemDecoration.setDrawLastItem(false)
        // only add the divider once, the view may be set up again
        if (erv_content.recyclerView.itemDecorationCount == 0) {
            erv_content.addItemDecoration(itemDecoration)
        }
        if (StringUtils.isNotEmpty(data?.cover)){
            Logger.logInfo( "1111111111"+StaticResources.getPublicationDataUrl(data?.cover))
            sdv_bg.controller = FrescoImageLoader.buildBlurredStringController(StaticResources.getPublicationDataUrl(data?.cover),BlurPostprocessor(80))
        }else{
            sdv_bg.controller = FrescoImageLoader.buildBlurredStringController(StaticResources.getPublicationDataUrl(data?.cover),BlurPostprocessor(80))
        }
        // Called last so the first load starts only after the list, adapter and divider are wired.
        onRefresh()
    }

    override fun setListener() {
        // throttleFirst drops taps within 500 ms of an accepted one, so taps at 0 ms and 300 ms
        // give one back press, and a tap at 600 ms gives a second.
        RxView.clicks(ib_header_back).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({ onBackPressed() }, ErrorLogCallback.instance)
        RxView.clicks(ivDownload).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
            PdfOpenAction<Any>(this@WeekPaperActivity).call(null)
        }, ErrorLogHandler.instance)
        erv_content.setRefreshListener(this)
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes straight into adapter.allData, and activity!! throws if it is
                // null.
                CourseHelper2.openCourse(adapter.allData[position], activity!!)
            }
        })
        RxView.clicks(tv_header_right).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
            // The header button only becomes visible after showWeekPaper sets videoUrl, but this
            // check still guards against an empty value.
            if (StringUtils.isNotEmpty(videoUrl)){
                app.util.CommonUtils.goWebPage(this, videoUrl!!)
            }
        }, ErrorLogSubscriberTwo.instance)
        RxView.clicks(fab_take_pic).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
            startTakePic()
        }, ErrorLogSubscriberFive.instance)
    }

    /**
     * Asks for both camera and storage read access; QrScanPermissionAction runs only if both are
     * granted.
     */
    fun scanCourse() {
        AndPermission.with(this)
                .permission(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(QrScanPermissionAction(this))
                .onDenied(ScanPermissionDeniedAction2(this))
                .start()
    }

    private fun startSubmitImgService() {
        StudentApplication.getInstance().clearAiSubmitImages()
        val bundle = Bundle()
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1")
        val intent = Intent(this, OCRAiSubmitImgService::class.java)
        intent.putExtras(bundle)
        startService(intent)
    }
    @Subscribe
    fun onRefreshLearned(event: RefreshLearnPlanEvent) {
        // Bus events can arrive after the screen is finishing, so dead activities skip the reload.
        if (!isActivityAlive){
            return
        }
        onRefresh()
    }
    @Subscribe
    fun refIntelligentData(event: RefreshMainIntelligentData) {
        if (!isActivityAlive){
            return
        }
        onRefresh()
    }
    /**
     * for：拍摄
     */
    fun startTakePic(){
        // Only the next step differs by outcome: the granted action continues the photo flow, the
        // denied action handles refusal.
        AndPermission.with(this)
                .permission(*Permission.Group.CAMERA)
                .onDenied(WeekPaperPermissionDeniedAction(this))
                .onGranted(WeekPaperPermissionGrantedAction(this))
                .start()
    }

    fun takePic(){
        // A sheet is fetched only when none is held; init runs on every call and the listener is
        // set after show.
        if(pictureSheet == null){
            pictureSheet = PictureSheet.getInstance()
        }
        pictureSheet?.init(this)
        pictureSheet?.show()
        pictureSheet?.setListener(WeekPaperActionListener(this))
    }
    override fun showWeekPaper(bean: WeekPaperBean?) {
        if (!isActivityAlive) return
        if (bean == null) return
        // The count comes from courses.size, e.g. 3 courses give "3" followed by the exercise
        // suffix.
        tvNum.text = SpanTextFormatter.spanPair(bean.courses.size.toString(), true, "个练习", false, 0.38f)
        // Clearing first makes each refresh replace the list instead of appending duplicates.
        adapter.clear()
        adapter.addAll(bean.courses)
        // Once set, videoUrl and the visible header button stay even if a later response has an
        // empty about.
        if (StringUtils.isNotEmpty(bean.about)) {
            videoUrl = bean.about
            tv_header_right.setVisible(true)
            tv_header_right.text = "如何使用？"
            tv_header_right.setTextColor(resources.getColor(R.color.c_e4af0a))
        }
    }

    /**
     * Only results carrying this request code are handled below, so it must match the code the
     * scan was started with.
     */
    val REQUEST_CODE_SCAN = 0x0400
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions are required; a cancelled scan or a missing intent is ignored
        // without any tip.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("codedContent")
            if (StringUtils.isNotEmpty(content)) {
                Logger.logInfo("扫描结果为：" + content)
                // A non-empty scanned string is passed to the presenter, and the outcome comes
                // back through showScanCourse.
                presenter.onCourseSelected(content)
            } else {
                onTip("扫描出错，请重新来过~")
                EventTracker.reportDebug("扫码识别失败")
            }
        }
    }

    override fun showScanCourse(scanCourseInfo: ScanCourseInfo) {
        if (!isActivityAlive) return
        // Without course authorization, the server's message is shown in a dialog and no course is
        // opened.
        if (!scanCourseInfo.isFlagQrCourseAuth) {
            showConfirmTitleDialog(getString(R.string.important_tips), scanCourseInfo.message,
                    getString(R.string.got_it), WeekPaperDialogDismissListener(this))
        } else {
            val courseTag = scanCourseInfo.courseTag
            // An authorized result with no courseTag can't open a course, so the user gets a tip
            // and a debug event is reported.
            if (courseTag != null) {
                CourseHelper2.openCourseCheck(courseTag,
                        scanCourseInfo.courseTypeV3,
                        scanCourseInfo.paperName, this)
            } else {
                onTip("课程信息为空，出现异常，请重试")
                EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open sheet first and drops the reference, so the next takePic fetches a
        // fresh instance through getInstance.
        if(pictureSheet != null && pictureSheet?.isShowing!!){
            pictureSheet?.dismiss()
            pictureSheet = null
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.refresh()
    }

    override fun onRefresh() {
        if (!isActivityAlive) return
        // The presenter gets the four course fields in this fixed order; the force-unwraps throw
        // if any of them is null.
        presenter.loadWeekPaper(data?.grading!!, data?.section!!, data?.level!!, data?.type!!)
    }
}
