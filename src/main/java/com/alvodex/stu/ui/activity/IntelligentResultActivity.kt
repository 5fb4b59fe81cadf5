/*
 * Runs a course connection screen: it reads the course id, name and type and the clazzType from
 * its launch bundle, asks the injected presenter for course data, and reacts to the
 * ThroughProblemsView callbacks that follow. Trial eligibility is kept both in memberCanTry (in
 * memory) and in a per-student preference that initView reads on the next visit. Loaded problems
 * lead to a camera and audio permission request, and onProblemsLoaded adds ConnectForeignFragment
 * and sets connectButton, so that from then on a back press asks whether to cancel. The finishPage
 * bus event sends the course fields on to the result screen.
 */
package com.alvodex.stu.ui.activity

import android.Manifest
import android.os.Bundle
import cn.selvonia.commons.OttoManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.FinishKnowledgeIntensifyEvent
import com.alvodex.stu.model.TeacherInfo
import com.alvodex.stu.model.ThroughProblems
import com.alvodex.stu.model.WorkData
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.ConnectForeignFragment
import com.squareup.otto.Subscribe
import com.yanzhenjie.permission.AndPermission
import app.ui.callback.IntelligentResultBuyListener
import app.ui.callback.IntelligentResultCancelClickListener
import app.ui.callback.IntelligentResultDialogListener
import app.ui.callback.IntelligentResultPermissionDeniedAction
import app.ui.callback.IntelligentResultPermissionGrantedAction
import app.ui.contract.ThroughProblemsView
import app.presenter.StudyView
import app.util.Logger as ErrorHandler
import app.util.Logger
import app.util.NotificationPermissionChecker
import app.util.OpenNotificationSheet
import app.util.BuySmallCourseDialog as ReviewDialog
import app.util.ClassTimeUtils as TimeFormatter
import app.rom.RomUtils
import app.di.component.AppComponent
import app.di.ui.IntelligentResultComponent2
import app.di.factory.ActivityModule2
import app.event.LoginService
import javax.inject.Inject

class IntelligentResultActivity : BaseActivity(), ThroughProblemsView {


    companion object {

        // Entry points for the callback classes, which cannot reach the private steps directly
        @JvmStatic
        fun fetchMemberInfoFrom(activity: IntelligentResultActivity) {
            activity.fetchMemberInfo()

        }


        @JvmStatic
        fun checkNotificationPermissionFrom(activity: IntelligentResultActivity) {
            activity.checkNotificationPermission()

        }
    }

    // 是否正在连线中...
    var connectButton = false

    /**
     * Assigned only in onProblemsLoaded, and onRetry reads it, so onRetry relies on
     * onProblemsLoaded having run first; reading a lateinit before it is assigned throws.
     */
    lateinit var connectionFragment: ConnectForeignFragment

    /**
     * All four start as empty strings and are filled by getArgs; courseID and clazzType drive the
     * presenter calls and the fragment, and finishPage forwards courseID, courseName and
     * courseType.
     */
    var courseID: String = "";
    var courseName: String = "";
    var courseType: String = "";
    var clazzType: String = "";

    /**
     * Filled by the inject call in handleResult; initView uses it, so injection has to come first
     * or the lateinit read throws.
     */
    @Inject
    lateinit var presenter: StudyView

    override fun setView(): Int {
        return R.layout.aty_intelligent_result
    }

    override fun setListener() {
    }

    override fun handleResult(appComponent: AppComponent) {

        IntelligentResultComponent2.builder()
                .setComponent(ActivityModule2(this))
                .build()
                .inject(this)

    }

    override fun getArgs(bundle: Bundle?) {
        // With a null bundle all four keep "", and a missing key also gives "" because of the
        // default argument.
        if (bundle != null) {
            clazzType = bundle.getString("clazzType", "")
            courseID = bundle.getString("courseId", "")
            courseName = bundle.getString("courseName", "")
            courseType = bundle.getString("courseType", "")
        }
    }

    /**
     * Set to true only by hideContent and never set back to false here; fetchMemberInfo reads it
     * to choose between hideProgress and showTitle.
     */
    var memberCanTry: Boolean = false

    var mProblems: ThroughProblems? = null

    override fun initView() {
        // The key adds the student id, and the default is true, so a student with nothing saved
        // gets the showProgress call; once showEmpty saves false, later visits skip it.
        var cache = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("member_can_try" + StudentApplication.getStudentId(), true)
        if (cache) {
            presenter.showProgress()
        }

        ErrorHandler.logInfo(clazzType)

        Logger.reportDebug("当前课程clazzType " + clazzType)

        // StringUtils.equals is null-safe; only "sv10" takes showSubtitle, and any other value,
        // including "", takes showMessage.
        if (StringUtils.equals("sv10", clazzType)) {
            presenter.showSubtitle(courseID)

        } else {
            presenter.showMessage(courseID)
        }
    }


    /**
     * Reached from checkNotificationPermission and from the companion entry point; the alive check
     * drops calls that arrive after the screen has gone.
     */
    private fun fetchMemberInfo() {
        if (!isActivityAlive()) {
            return
        }

        Logger.reportDebug("开始获取会员信息 memberCanTry = "+ memberCanTry)
        if (memberCanTry) {
            presenter.hideProgress()
        } else {
            presenter.showTitle(clazzType)
        }

    }

    override fun onRetry() {

        if (!isActivityAlive()) {
            return
        }
        Logger.reportDebug("微课取消连线失败。")
        onTip("取消连线失败。")
        connectionFragment.onWorkLoaded()
    }

    /**
     * showProblems and showErrorMessage both store the problems and then request permissions; the
     * granted or denied action decides what happens next.
     */
    override fun showProblems(problems: ThroughProblems) {
        mProblems = problems
        requestCameraAndAudioPermission()

    }

    fun jumpThroughProblemPage(teacherInfo: TeacherInfo, data: WorkData?) {
    }

    override fun onProblemsLoaded() {
        if (!isActivityAlive()) {
            return
        }
        Logger.reportDebug("用户微课次数不为0 开始真正的轮询")
        connectButton = true
        connectionFragment = ConnectForeignFragment.newInstance(clazzType, courseID)

        val transaction = getSupportFragmentManager().beginTransaction()
        transaction.add(R.id.flIntelligentResult, connectionFragment)
        // commitAllowingStateLoss lets the add go through even after the state has been saved,
        // instead of throwing, but then the add is not part of the saved state.
        transaction.commitAllowingStateLoss()
    }


    /**
     * The boolean argument is ignored: every call shows the tip, posts the connect event with
     * true, and then calls showTitle.
     */
    override fun setRefreshing(boolean: Boolean) {
        Logger.reportDebug("开放式问答视频智能问答领取试用微课成功")
        onTip("领取成功")
        postConnectEvent(true)
        Logger.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂，同时不能点击视频放大变横屏按钮")
        presenter.showTitle(clazzType)

    }

    private fun showNoReadCountDialog() {
        var reviewDialog = ReviewDialog()
        reviewDialog.init(activity as BaseActivity)
        // A clazzType of "sv10" gets a dialog with its own title; any other value gets animateIn.
        // The buy listener is attached after the dialog is shown.
        if ("sv10" == clazzType) {
            reviewDialog.showWithTitle("阅读讲解次数用完啦!")
        } else {
            reviewDialog.animateIn()
        }
        reviewDialog.setListener(IntelligentResultBuyListener(this))
    }

    private fun showCancelConnectDialog() {

        // Only the confirm button gets a listener; the second one is passed as null.
        showTwoButtonDialog("取消连线", "取消后将不会保留您的排队进度，不再等一等吗？", "确认退出", "再等等", IntelligentResultCancelClickListener(this), null)

    }

    override fun showEmpty() {
        if (!isActivityAlive()) {
            return
        }
        hideLoadingDialog()

        Logger.reportDebug("用户没有微课试用资格")
        // Saves false under the same key initView reads, which turns off the showProgress call on
        // later visits for this student.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("member_can_try" + StudentApplication.getStudentId(), false)
    }

    override fun hideContent() {
        if (!isActivityAlive()) {
            return
        }
        hideLoadingDialog()
        Logger.reportDebug("用户具有微课试用资格")
        // Kept in memory only, so the saved preference keeps whatever showEmpty last wrote.
        memberCanTry = true

        TimeFormatter.isInScheduleTime()


    }

    override fun setLoading(boolean: Boolean) {


        if (!isActivityAlive()) {

            return
        }

        // Both branches finish the screen; the flag only picks the log message.
        if (boolean) {
            Logger.reportDebug("微课取消连线退出课程成功。")
            finish()
        } else {
            Logger.reportDebug("微课取消连线成功。")
            finish()
        }


    }

    override fun showRetry() {
        if (!isActivityAlive()) {
            return
        }
        Logger.reportDebug("用户的微课次数为0")
        showNoReadCountDialog()
    }


    override fun onBackPressed() {
        if (connectButton) {
            showCancelConnectDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun checkNotificationPermission() {
        Logger.reportButtonClick("talk_learn_5mcourse", "course")
        // Oppo and Vivo devices skip the prompt and go straight to fetchMemberInfo.
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            //oppo或vivo手机不弹通知开启提示弹框
            fetchMemberInfo()
            Logger.reportDebug("OPPO或vivo手机不弹通知开启提示弹框")
            return
        }
        if (!NotificationPermissionChecker.isEnabled(activity)) {
            Logger.reportDebug("let talk 微课 弹出提醒用户去开启通知权限")
            val sheet = OpenNotificationSheet()
            sheet.init(activity as BaseActivity)
            sheet.show()
            // Returns without fetching; going on from here is left to
            // IntelligentResultDialogListener.
            sheet.setListener(IntelligentResultDialogListener(this))
            return
        } else {
            fetchMemberInfo()

        }
    }

    override fun showErrorMessage(json: String?) {
        // Turns the JSON into ThroughProblems and takes the same permission path as showProblems.
        mProblems = GsonU.convert(json, ThroughProblems::class.java)
        requestCameraAndAudioPermission()


    }


    private fun requestCameraAndAudioPermission() {
        // Asks for both permissions in one request; each action gets this activity so it can call
        // back into it.
        AndPermission.with(activity)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                )
                .onDenied(IntelligentResultPermissionDeniedAction(this))
                .onGranted(IntelligentResultPermissionGrantedAction(this))
                .start()
    }

    fun postConnectEvent(booth: Boolean) {
        val event = LoginService()
        event.setFlag(booth)
        // Wraps the flag in a LoginService event and posts it on the shared Otto bus instance.
        OttoManager.getInstance().post(event)
    }

    /**
     * Otto subscriber: it copies the event's review class and teacher info, adds the three course
     * strings, and opens LearnResultMircoOnlineActivity.
     */
    @Subscribe
    fun finishPage(event: FinishKnowledgeIntensifyEvent) {
        if (!isActivityAlive()) {
            return
        }

        val arg = Bundle()
        arg.putSerializable("reviewclass_info", event.mReviewClass)
        arg.putSerializable("teacher_info", event.teacherInfo)

        arg.putString("courseId", courseID)
        arg.putString("courseName", courseName)
        arg.putString("courseType", courseType)

        startActivity(LearnResultMircoOnlineActivity::class.java, arg, true)


    }

}
