/*
 * Runs the waiting screen while a student is matched with a foreign teacher. Arguments from
 * newInstance fill clazzType and courseInfo, and ktInitView starts a five-second poll that asks
 * the injected presenter for the queue result. The presenter answers through the view callbacks
 * below. A match arrives in showWorkData, which stores roomData, stops polling and requests
 * teacher details; showTeacherInfo then hands off to IntelligentResultActivity. presenter is
 * lateinit, so setupComponent must inject it before getTeacherState runs.
 */
package com.alvodex.stu.ui.fragment

import android.annotation.SuppressLint
import android.app.Notification
import android.os.Bundle
import cn.selvonia.commons.OttoManager
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.di.component.AppComponent
import app.di.component.ConnectForeignComponentImpl
import app.event.ScreenPortraitEvent
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.ReviewStateInfo
import com.alvodex.stu.model.TeacherInfo
import com.alvodex.stu.model.TeacherLateEvent
import com.alvodex.stu.model.WorkData
import app.di.TeacherWorkModule
import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import app.ui.contract.TeacherWorkView as IConnectForeignView
import app.util.ImageLoader
import app.presenter.ReviewView as ConnectForeignPresenter
import app.presenter2.ReviewPresenter6 as ConnectForeignPresenterImp
import app.util.AppStateUtil
import app.util.BuySmallCourseDialog
import app.util.EventTracker
import app.util.LessonNotificationHelper
import app.util.Logger
import app.util.StudentInfoHelper
import app.util.TeacherLateDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.squareup.otto.Subscribe
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.frg_connect_foreign.*
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ui.listener.AppTargetErrorAction
import app.ui.listener.AppTargetLogErrorAction
import app.ui.listener.ConnectForeignDialogListener
import app.ui.listener.RematchDialogListener

class ConnectForeignFragment : BaseKtFragment(), IConnectForeignView {

    /**
     * Builds the state request sent by showWorkData. userId is always the current student, while
     * teacherId and groupId are copied only once roomData has been set.
     */
    fun getRoomInfo(): ReviewStateInfo {
        val info = ReviewStateInfo::class.java.newInstance()
        try {
            info.userId = StudentApplication.getStudentId().toString()
            roomData?.let {
                info.teacherId = it.teacherId
                info.groupId = it.groupId
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return info
    }

    /**
     * Set by showWorkData; jumpThroughProblemPage does nothing while it is null.
     */
    private var roomData: WorkData? = null
    lateinit var courseInfo: CourseInfo
    /**
     * This class only ever sets it to true, in showWorkData.
     */
    var connectTeacher: Boolean = false
    @Inject
    lateinit var presenter: ConnectForeignPresenter

    /**
     * Holds the polling subscription. clear() unsubscribes it but leaves the container usable, so
     * getTeacherState can add a new poll after a clear.
     */
    private var compositeSubscription = CompositeSubscription()
    /**
     * Course type from the arguments, passed to every poll and to the purchase dialog; it stays
     * empty when the bundle lacks it.
     */
    var clazzType: String = ""

    /**
     * 显示购买课程的弹框
     */
    private fun showBuySmallCourseDialog(clazzType: String) {
        val dialog = BuySmallCourseDialog()
        dialog.init(activity as BaseActivity)
        dialog.animateIn()
        dialog.setListener(ConnectForeignDialogListener(this@ConnectForeignFragment, clazzType))
    }

    /**
     * Stops polling before showing the retry tip, so a failed lookup doesn't keep querying.
     */
    private fun connectError() {
        if (!isActivityAlive()) {
            return
        }
        clearSubscription()
        onTip("连线老师失败，请重试~")
    }

    @SuppressLint("CheckResult")
    override fun ktInitView() {
        Logger.logInfo(StudentInfoHelper.getFigureUrl())
        // Centre-crops the student's avatar, then blurs it with radius 25 on a bitmap downsampled
        // by 3, to use as the background.
        Glide.with(context).load(StudentInfoHelper.getFigureUrl())
                .apply(RequestOptions().centerCrop()).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3))).into(ivConnectingForeignBg)
        // Polling starts as soon as the view is set up.
        getTeacherState()
    }

    override fun ktInitListener() {

    }

    /**
     * Presenter callback that ends the wait: polling stops and the purchase dialog opens for the
     * given course type.
     */
    override fun showTeacherName(clazzType: String) {
        if (!isActivityAlive()) {
            return
        }
        clearSubscription()
        showBuySmallCourseDialog(clazzType)
    }


    /**
     * A fresh CourseInfo is made each time. With a null bundle, clazzType keeps its previous value
     * and the course ID is left unset.
     */
    override fun getArgs(bundle: Bundle?) {
        courseInfo = CourseInfo()
        bundle?.let {
            clazzType = it.getString("clazzType", "")
            courseInfo.setCourseID(it.getString("courseID", ""))
        }
    }

    /**
     * Called when teacher details can't be fetched after a match; it logs the response and reports
     * the connection failure.
     */
    override fun showWorkMessage(respond: String) {
        if (!isActivityAlive()) {
            return
        }
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败:$respond")
        connectError()
    }



    override fun onDestroy() {
        clearSubscription()
        super.onDestroy()
    }

    /**
     * Posts the orientation flag on the shared Otto bus.
     */
    fun setScreenPortrait(isPortrait: Boolean) {
        val event = ScreenPortraitEvent()
        event.setPortrait(isPortrait)
        OttoManager.getInstance().post(event)
    }

    override fun onWorkSubmitted() {
        if (!isActivityAlive()) {
            return
        }
        // Shows the connecting image and the matching text once the presenter reports the request
        // as submitted.
        ImageLoader.getRequestBuilder(context).asBitmap().load(R.drawable.connect_teacher).into(
                ivConnectingForeign)
        tvConnectingForeign.text = "正在为您匹配最适合的外教..."
    }

    /**
     * Otto handler for a late teacher; the dialog's RematchDialogListener receives this fragment.
     */
    @Subscribe
    fun teacherLate(event: TeacherLateEvent) {
        if (!isActivityAlive()) {
            return
        }
        val teacherLateDialog = TeacherLateDialog()
        teacherLateDialog.init(activity as BaseActivity)
        teacherLateDialog.show()
        teacherLateDialog.setListener(RematchDialogListener(this@ConnectForeignFragment))
    }

    fun getTeacherState() {
        if (!isActivityAlive()) {
            return
        }
        getActivity()
        (presenter as ConnectForeignPresenterImp).ready = false
        // Stores clazzType, and the course as JSON, under keys prefixed with the student ID; for
        // example, student 42 writes "42MICRO_CLASS_TYPE".
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId().toString() + "MICRO_CLASS_TYPE", clazzType)
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId().toString() + "micro_class_course_info", GsonU.string(courseInfo))
        EventTracker.reportDebug("开始启动轮询排队接口")
        // The first tick fires at once and then every 5 seconds, so the presenter is queried at 0,
        // 5 and 10 s and onward until clearSubscription runs. An error goes to
        // AppTargetLogErrorAction and ends the stream.
        polling(5L)
                .subscribe({ presenter.showReviewResult(courseInfo.getCourseID(), clazzType) }, AppTargetLogErrorAction).apply {
                    compositeSubscription.add(this)
                }
    }

    /**
     * Presenter callback that starts another polling round.
     */
    override fun onWorkLoaded() = getTeacherState()

    fun clearSubscription() {
        compositeSubscription.clear()
    }

    public fun jumpThroughProblemPage(teacherInfo: TeacherInfo) {
        if (!isActivityAlive()) {
            return
        }
        EventTracker.reportDebug("V课：房间信息是否为null.：${roomData == null} null 的话不跳转")
        // The host activity is cast to IntelligentResultActivity, so a different host would throw
        // here.
        roomData?.let {
            (getActivity() as IntelligentResultActivity).jumpThroughProblemPage(teacherInfo, it)
        }
    }


    override fun showTeacherInfo(teacherInfo: TeacherInfo) {
        EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。")
        // 获取到老师信息后停止接口轮询
        clearSubscription()
        // The 200 ms delay is bound to the lifecycle, so the jump is dropped if the fragment is
        // torn down first.
        Observable.timer(200, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe({ jumpThroughProblemPage(teacherInfo) }, AppTargetErrorAction)
        // The popup is posted only when AppStateUtil reports state 1. Its ID is the current time
        // in milliseconds truncated to Int.
        if (AppStateUtil.getAppState(context) == 1) {
            val notificationHelper = LessonNotificationHelper(activity)
            val builder: Notification.Builder = notificationHelper.buildPopupNotification(activity, "外教在等你练习啦~", "已为您匹配外教，速速去开始练习吧！>>")
            notificationHelper.postNotification(System.currentTimeMillis().toInt(), builder)
        }
    }

    override fun showWorkData(data: WorkData) {
        if (!isActivityAlive()) {
            return
        }
        EventTracker.reportDebug("匹配老师成功。")
        // Records the match and keeps the room data for getRoomInfo and the later jump. Polling
        // stops before the presenter is asked for teacher and room state.
        connectTeacher = true
        roomData = data
        clearSubscription()
        presenter.showReviewError(data.teacherId)
        presenter.showReviewState(getRoomInfo())
    }

    /**
     * num is only logged. The label ends with the second text, so the queue size isn't shown.
     */
    override fun setPageIndex(num: Int) {
        if (!isActivityAlive()) {
            return
        }
        EventTracker.reportDebug("学生排队等待中，人数：$num")
        tvConnectingForeign.text = "正在为您匹配最适合的外教..."
        tvConnectingForeign.text = "很快就到你啦，请耐心等待～"
    }

    /**
     * Injects presenter through the component, with TeacherWorkModule bound to this fragment as
     * its view.
     */
    override fun setupComponent(appComponent: AppComponent?) {
        ConnectForeignComponentImpl.builder()
                .setComponentDependency(appComponent)
                .setDependency(TeacherWorkModule(this))
                .build()
                .inject(this)
    }


    override fun setView(): Int = R.layout.frg_connect_foreign

    /**
     * period!! throws if null is passed. The first value is emitted at time zero.
     */
    private fun polling(period: Long?): Observable<Long> {
        return Observable.interval(0, period!!, TimeUnit.SECONDS)
    }


    companion object {
        @JvmStatic
        fun newInstance(clazzType: String, courseID: String): ConnectForeignFragment {
            // getArgs reads these back under the same keys.
            val arguments = Bundle()
            arguments.putString("clazzType", clazzType)
            arguments.putString("courseID", courseID)
            val fragment = ConnectForeignFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
