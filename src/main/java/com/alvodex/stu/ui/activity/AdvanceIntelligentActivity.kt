package com.alvodex.stu.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import com.jakewharton.rxbinding.view.RxView
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import app.contract.AdvanceIntelligentContract
import app.di.component.AppComponent
import app.guide.shade.PictureSheet
import app.presenter2.AdvanceIntelligentPresenter2
import app.ui.callback.AdvanceFinishAction
import app.ui.callback.AdvanceIntelligentPresenterProvider
import app.ui.callback.AdvancePermissionCheckAction
import app.ui.callback.AdvancePermissionDeniedAction
import app.ui.callback.AdvanceScanPermissionGrantedAction
import app.ui.callback.DismissAdvanceDialogListener
import app.ui.callback.ErrorLogConsumer
import app.ui.callback.PermissionDeniedAction
import app.ui.callback.PermissionGrantedAction
import app.ui.callback.RxErrorConsumer
import app.util.CourseHelper2
import app.util.EventTracker
import app.util.Logger
import kotlinx.android.synthetic.main.activity_intelligent_course.*
import java.util.concurrent.TimeUnit

/**
 * 拔高课：拔高课列表页，可拍照交作业、扫码进课
 */
class AdvanceIntelligentActivity : BaseActivity(), AdvanceIntelligentContract.AdvanceIntelligentView {

    val requestCodeScan = 1024
    var pictureSheet: PictureSheet? = null
    var gradeList: ArrayList<String> = arrayListOf()
    var pageTitle: String = ""
    private val presenter: AdvanceIntelligentPresenter2 by lazy(AdvanceIntelligentPresenterProvider(this))

    override fun setView(): Int = R.layout.activity_intelligent_course

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            gradeList = bundle.getStringArrayList("intelligent_course_grade") ?: arrayListOf()
            pageTitle = bundle.getString("intelligent_title", "")
        }
    }

    override fun initView() {
        tv_header_title.text = pageTitle
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, AdvanceIntelligentCourseFragment.newInstance(gradeList))
                    .commitAllowingStateLoss()
        }
    }

    override fun setListener() {
        RxView.clicks(ibBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(AdvanceFinishAction(this), ErrorLogConsumer)
        RxView.clicks(fabTakePic).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(AdvancePermissionCheckAction(this), RxErrorConsumer)
    }

    //拍照权限
    fun takePic() {
        AndPermission.with(this)
                .permission(*Permission.Group.CAMERA)
                .onDenied(PermissionDeniedAction(this))
                .onGranted(PermissionGrantedAction(this))
                .start()
    }

    //扫码权限
    fun scanCourse() {
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(AdvanceScanPermissionGrantedAction(this))
                .onDenied(AdvancePermissionDeniedAction(this))
                .start()
    }

    //拍照拍整套的启动上传Service
    fun prepareOcrCamera() {
        pictureSheet?.dismiss()
        StudentApplication.getInstance().clearAiSubmitImages()
        val bundle = Bundle()
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1")
        val intent = Intent(this, OCRAiSubmitImgService::class.java)
        intent.putExtras(bundle)
        startService(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeScan && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("codedContent")
            if (StringUtils.isNotEmpty(content)) {
                Logger.logInfo("扫描结果为：" + content)
                presenter.selectCourse(content)
            } else {
                onTip("扫描出错，请重新来过~")
                EventTracker.reportDebug("扫码识别失败")
            }
        }
    }

    override fun showScanCourse(scanCourseInfo: ScanCourseInfo) {
        if (!isActivityAlive()) return
        if (scanCourseInfo.isFlagQrCourseAuth) {
            val courseTag = scanCourseInfo.courseTag
            if (courseTag != null) {
                CourseHelper2.openCourseCheck(courseTag, scanCourseInfo.courseTypeV3, scanCourseInfo.getPaperName(), this)
            } else {
                onTip("课程信息为空，出现异常，请重试")
                EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
            }
        } else {
            showConfirmTitleDialog(getString(R.string.important_tips), scanCourseInfo.message, getString(R.string.got_it), DismissAdvanceDialogListener(this))
        }
    }

    override fun onBackPressed() {
        if (pictureSheet != null && pictureSheet!!.isShowing) {
            pictureSheet!!.dismiss()
            pictureSheet = null
            return
        }
        super.onBackPressed()
    }
}
