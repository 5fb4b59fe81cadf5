/*
 * Shows a course list for a course type and a grade list taken from the launch bundle. initView
 * uses the fields that getArgs fills to choose which controls are visible. It then puts either a
 * ResultReviewFragment (for READING) or an AppLearnFragment into fl_content. Clicks go to callback
 * objects that are given this activity, and presenter results come back through showVideo,
 * showScanCourse and showStudentIdentity. Each of those three returns early once the activity is
 * no longer alive. Scanner results arrive through onActivityResult and go to
 * presenter.selectCourse, and an Otto FinishAddAddressEvent shows a tip and reloads the presenter
 * data.
 */
package com.alvodex.stu.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.di.component.AppComponent
import app.contract.IntelligentCourseListContract
import app.model.EMChatUser
import com.alvodex.stu.event.FinishAddAddressEvent
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseFragment
import com.alvodex.stu.ui.fragment.AppLearnFragment
import com.alvodex.stu.ui.fragment.ResultReviewFragment
import com.alvodex.stu.utils.config.KeyMaps
import app.guide.shade.PictureSheet
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

import app.ui.callback.DismissCourseDialogListener
import app.ui.callback.LazyFgProvider
import app.ui.callback.ScanPermissionGrantedAction
import app.ui.callback.IntelligentCoursePermissionDeniedAction
import app.ui.callback.ThrowableLogHandler
import app.ui.callback.FreeTaskClaimAction
import app.ui.callback.PaperFreeGetErrorHandler
import app.ui.callback.TeacherGuidanceAction
import app.ui.callback.TeacherClickErrorHandler
import app.ui.callback.BackPressAction
import app.ui.callback.BackClickErrorHandler
import app.ui.callback.CourseListFragmentClickListener
import app.ui.callback.CourseListRefreshClickListener
import app.ui.callback.BuyCourseConsumer
import app.ui.callback.RxErrorConsumer
import app.ui.callback.CoursePurchaseConsumer
import app.ui.callback.DefaultErrorLogAction
import app.ui.callback.IntelligentVideoPlayAction
import app.ui.callback.PermissionDeniedAction2
import app.ui.callback.OcrCameraOpenAction
import app.util.EventTracker
import app.util.Logger
import app.util.StudentIdentityChecker
import app.util.CourseHelper2
import app.util.ImageLoader
import app.util.AppCache
import app.ext.setVisible
import app.pay.util.Base642 as Base64Encoder
import app.log.CrashReporter

import kotlinx.android.synthetic.main.activity_intelligent_course.*

import java.util.concurrent.TimeUnit

class IntelligentCourseListActivity : BaseActivity(), IntelligentCourseListContract.View {


    /**
     * onActivityResult treats a result as a scan result only when it carries this request code.
     */
    public val mRequestCodeScan = 1024
    /**
     * showVideo sets videoUrl and coverImageUrl only for WORD and PAPER_TEXTBOOK_WORD; for other
     * types, or when no video info arrives, both stay empty.
     */
    var videoUrl: String = ""
    var coverImageUrl: String = ""
    /**
     * The presenter is built on first access by LazyFgProvider, so the first method called on it
     * creates it.
     */
    private val presenter: IntelligentCourseListContract.Presenter by lazy(LazyFgProvider(this))

    /**
     * A null bundle leaves every field at its default; a missing key falls back to "", 0 or false
     * for the string, int and boolean fields.
     */
    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            gradeList = bundle.getStringArrayList("intelligent_course_grade") as ArrayList<String>
            type = bundle.getString("intelligent_course_type", "")
            title = bundle.getString("grade_And_Semester", "")
            currentPagetitle = bundle.getString("intelligent_title", "")
            amountfresh = bundle.getInt("intelligent_course_amountFresh", 0)
            paperGradeIsPublic = bundle.getBoolean("intelligent_course_papergradeispublic", false)
        }
    }

    override fun setView(): Int {
        return R.layout.activity_intelligent_course
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }

    /**
     * Only four types are handled; any other type keeps the layout's own visibility and starts no
     * presenter load from here. PAPER_TEXTBOOK_WORD leaves mTvPaperFreeGet as the layout sets it,
     * because showStudentIdentity decides that button later.
     */
    override fun initView() {
        tv_header_right.text = getString(R.string.reservation)

        styleTextButton(tv_header_right)
        if (StringUtils.equals(type, "WORD")) {
            mRlEnjoyVideo.setVisible(true)
            mTvPaperFreeGet.setVisible(false) //领取练习页按钮
            fabTakePic.setVisible(false)
            fabTeacherBtn.setVisible(false)
            isThreeGroupBooks = true
            tv_header_title.text = currentPagetitle
            presenter.loadFirstPage()
        } else if (StringUtils.equals(type, "KNOWLEDGE")) {
            mRlEnjoyVideo.setVisible(false)
            mTvPaperFreeGet.setVisible(false) //领取练习页按钮
            fabTakePic.setVisible(false)
            fabTeacherBtn.setVisible(false)
            isThreeGroupBooks = true
            tv_header_title.text = currentPagetitle
        } else if (StringUtils.equals(type, "READING")) {
            mRlEnjoyVideo.setVisible(false)
            mTvPaperFreeGet.setVisible(false) //领取练习页按钮
            fabTakePic.setVisible(false)
            fabTeacherBtn.setVisible(false)
            tv_header_title.text = currentPagetitle
        } else if (StringUtils.equals(type, "PAPER_TEXTBOOK_WORD")) {
            mRlEnjoyVideo.setVisible(true)
            fabTakePic.setVisible(true)
            fabTeacherBtn.setVisible(false)
            isThreeGroupBooks = true
            tv_header_title.text = currentPagetitle
            presenter.loadData()
            presenter.loadFirstPage()
        }

        EventTracker.reportDebug("课程书的类型是： " + type)

        // The radio group is hidden for every type, so the two tab buttons wired in setListener
        // are not visible.
        radioGroup.visibility = View.GONE

        // Both fragments receive the same gradeList and type; only READING gets a
        // ResultReviewFragment, which is what initializes resultReviewFragment.
        if (StringUtils.equals(type, "READING")) {
            resultReviewFragment = ResultReviewFragment.newInstance(gradeList, type)
            showFragment(resultReviewFragment)
        } else {
            appLeanFragment = AppLearnFragment.newInstance(gradeList, type)
            showFragment(appLeanFragment!!)
        }
    }

    /**
     * Each throttleFirst(500 ms) passes the first click in a window and drops the rest: taps at 0,
     * 200 and 600 ms deliver only the ones at 0 and 600. Every subscription has its own error
     * handler, because RxJava 1 throws when an error reaches a subscriber without one.
     */
    override fun setListener() {
        RxView.clicks(findViewById<View>(R.id.ibBack))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(BackPressAction(this), BackClickErrorHandler)
        //底部tab切换点击事件
        radioButton1.setOnClickListener(
                CourseListFragmentClickListener(this)
        )
        radioButton2.setOnClickListener(
                CourseListRefreshClickListener(this)
        )
        RxView.clicks(tv_header_right)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(BuyCourseConsumer(this), RxErrorConsumer)
        //拍照按钮点击
        RxView.clicks(fabTakePic)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(CoursePurchaseConsumer(this), DefaultErrorLogAction.instance)
        //视频点击
        RxView.clicks(mRlEnjoyVideo)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(IntelligentVideoPlayAction<Void>(this), ThrowableLogHandler)
        //布局练习领取 点击事件
        RxView.clicks(mTvPaperFreeGet)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(FreeTaskClaimAction(this), PaperFreeGetErrorHandler)
        //名师点拨点击
        RxView.clicks(fabTeacherBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(TeacherGuidanceAction(this), TeacherClickErrorHandler)

    }

    /**
     * Because the presenter is lazy, this call creates it if nothing earlier touched it.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.refresh()
    }


    /**
     * Hides the current fragment, adds the new one to fl_content on its first use, shows it and
     * records it as current, all in one transaction. commitAllowingStateLoss lets the commit run
     * even after the state was saved, but the change can then be lost if the activity is restored.
     */
    fun showFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            if (!fragment.isAdded) {
                transaction.add(R.id.fl_content, fragment).show(fragment)
                        .commitAllowingStateLoss()
            } else {
                transaction.show(fragment).commitAllowingStateLoss()
            }
            currentFragment = fragment
        } else {
            // currentFragment changes before the commit, but the hide and show run in the same
            // transaction, so the two cannot be seen separately.
            transaction.hide(currentFragment!!)
            currentFragment = fragment
            if (!fragment.isAdded) {
                transaction.add(R.id.fl_content, fragment).show(fragment)
                        .commitAllowingStateLoss()
            } else {
                transaction.show(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Picks the introduction video and cover fields that match the course type. The same drawable
     * serves as placeholder and error image, so a failed cover load still shows the default cover.
     */
    override fun showVideo(resourceVideo: ResourceVideo?) {
        if (!isActivityAlive()) return
        if (resourceVideo != null) {
            if (StringUtils.equals(type, "WORD")) {
                videoUrl = resourceVideo.paper_v1_word_introduce_video
                coverImageUrl = resourceVideo.paper_v1_word_introduce_video_cover_phone

                ImageLoader.loadUrlWithPlaceholder(context, coverImageUrl, mIvEnjoyVideoCover,
                        R.drawable.today_video_cover, R.drawable.today_video_cover)

            } else if (StringUtils.equals(type, "PAPER_TEXTBOOK_WORD")) {
                videoUrl = resourceVideo.textbookV2Word_introduce_video
                coverImageUrl = resourceVideo.textbookV2Word_introduce_video_cover_phone

                ImageLoader.loadUrlWithPlaceholder(context, coverImageUrl, mIvEnjoyVideoCover,
                        R.drawable.today_video_cover, R.drawable.today_video_cover)

            }
        }

    }

    /**
     * When the server allows the QR course, it opens the course with its tag, type and paper name;
     * a null tag shows a retry tip and a debug report instead. When the course is not allowed, a
     * dialog shows the server's message, and DismissCourseDialogListener handles its button.
     */
    override fun showScanCourse(scanCourseInfo: ScanCourseInfo) {
        if (!isActivityAlive()) return
        if (scanCourseInfo.isFlagQrCourseAuth) {
            //如果flag true 可以进入课程
            val courseTag = scanCourseInfo.courseTag
            if (courseTag != null) {
                CourseHelper2.openCourseCheck(courseTag, scanCourseInfo.courseTypeV3, scanCourseInfo.getPaperName(), this@IntelligentCourseListActivity)
            } else {
                onTip("课程信息为空，出现异常，请重试")
                EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
            }
        } else {
            //如果flag false 弹出提示
            showConfirmTitleDialog(getString(R.string.important_tips), scanCourseInfo.message, getString(R.string.got_it), DismissCourseDialogListener(this)
            )
        }
    }

    /**
     * The free paper-practice button is visible only when StudentIdentityChecker finds the address
     * button word in the info, which may be null.
     */
    override fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?) {
        if (!isActivityAlive()) return
        with(StudentIdentityChecker) {
            val hasButtonWord = hasAddressButtonWord(studentIdentityInfo)
            EventTracker.reportDebug("四会课是否显示纸质练习领取" + hasButtonWord)

            mTvPaperFreeGet.setVisible(hasButtonWord)
        }
    }

    /**
     * A popup that is showing is dismissed and cleared, and that consumes the back press. A popup
     * that is non-null but not showing is left as it is, and back goes on to super.
     */
    override fun onBackPressed() {
        if (popup != null) {
            if (popup!!.isShowing) {
                popup!!.dismiss()
                popup = null
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Sets both tab buttons at once, so a caller chooses which of the two looks checked.
     */
    fun checkItemTab(aiTab: Boolean, schoolTab: Boolean) {
        radioButton1.isChecked = aiTab
        radioButton2.isChecked = schoolTab
    }

    var amountfresh: Int = 0

    var appLeanFragment: AppLearnFragment? = null
    var currentFragment: Fragment? = null

    var type = ""            //课程类型
    var title: String = ""
    var currentPagetitle: String = ""
    var gradeList: ArrayList<String> = arrayListOf()        //选择课程的年级顺序码
    private var isThreeGroupBooks = false
    /**
     * The page URL is the address-list base followed by the Base64 of the session token's bytes.
     * After an address is added, showGetSuccess reacts to the FinishAddAddressEvent.
     */
    public fun jumpToAddressList() {
        //跳转到学生地址本页
        val url = KeyMaps.HtmlType.HTML_URL_ADDRESS_LIST() + Base64Encoder.encode(StudentApplication.token().toByteArray())
        var bundle = Bundle()
        bundle.putString("html_url", url)
        bundle.putInt("html_type", 42)
        bundle.putBoolean("html_address_finish", true)
        startActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * Set only in initView for READING; reading it for any other type throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultReviewFragment: ResultReviewFragment

    private var paperGradeIsPublic = false
    /**
     * Only a result with the scan request code, RESULT_OK and non-null data is handled; all other
     * results go to super only. The scanned text is read from the "codedContent" extra, and a null
     * or empty value shows a retry tip instead of selecting a course.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫描结果
        if (requestCode == mRequestCodeScan && resultCode == Activity.RESULT_OK && data != null) {
            val scanResult = data.getStringExtra("codedContent")
            if (StringUtils.isNotEmpty(scanResult)) {

                Logger.logInfo("扫描结果为：" + scanResult)
                presenter.selectCourse(scanResult)
            } else {
                onTip("扫描出错，请重新来过~")
                EventTracker.reportDebug("扫码识别失败")
            }
        }
    }

    /**
     * Asks for camera and storage-read access in one request; the granted and denied callbacks
     * each receive this activity to continue.
     */
    fun takePic() {
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA
                        ,Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(ScanPermissionGrantedAction(this))
                .onDenied(IntelligentCoursePermissionDeniedAction(this))
                .start()
    }

    //拍照拍整套的启动上传Service
    fun startSubmitImgService() {
        // The stored AI submit images are cleared before the upload service starts, and the
        // service gets SUBMIT_PAPER_V1 under SUBMIT_TYPE_SUBMIT.
        StudentApplication.getInstance().clearAiSubmitImages()
        var bundle = Bundle()
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1")
        val intent = Intent(this, OCRAiSubmitImgService::class.java)
        intent.putExtras(bundle)
        startService(intent)
    }


    /**
     * Called by the Otto bus for each FinishAddAddressEvent; it shows a success tip and reloads
     * the presenter data so the new state can be shown.
     */
    @Subscribe
    public fun showGetSuccess(event: FinishAddAddressEvent) {
        if (!isActivityAlive()) return
        onTip("领取成功")
        presenter.loadData()
    }

    //纸质版点击拍照权限
    fun requestCameraGroupPermission() {
        // Requests every permission in the camera group. The order in which the two callbacks are
        // registered does not change which one runs.
        AndPermission.with(this)
                .permission(*Permission.Group.CAMERA)
                .onDenied(PermissionDeniedAction2(this))
                .onGranted(OcrCameraOpenAction(this))
                .start()
    }

    /**
     * onBackPressed dismisses this sheet and clears it when it is showing.
     */
    var popup: PictureSheet? = null


    /**
     * Fills the customer from config/kf.json only when "enable" is true and "list" exists. Every
     * entry writes into the same object, so the last entry wins: with two entries, the second is
     * returned. An empty list, or enable false, returns a blank customer. Any exception is
     * reported, and the customer is returned as far as it was filled.
     */
    private fun addCustomerService(): EMChatUser {
        val customer = EMChatUser()
        try {
            val kfStr = AppCache.readStaticText("config/kf.json")
            if (BaseJson.getBoolean(kfStr, "enable")) {
                val kfArr = BaseJson.getJsonArray(kfStr, "list")
                if (kfArr != null) {
                    for (i in 0..kfArr.length() - 1) {
                        val kf = kfArr.getString(i)
                        customer.easemob_username = BaseJson.getString(kf, "easemob_username")
                        customer.id = BaseJson.getLong(kf, "user_id").toString()
                        customer.nickname = BaseJson.getString(kf, "nickname")
                        // username is filled from the nickname field, the same value as nickname.
                        customer.username = BaseJson.getString(kf, "nickname")
                        customer.figure_url = BaseJson.getString(kf, "figure_url")
                        customer.type = "CustomerService"
                        customer.sort_letters = context.resources.getString(R.string.customer_service)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.reportException(e)
        }

        return customer
    }
}
