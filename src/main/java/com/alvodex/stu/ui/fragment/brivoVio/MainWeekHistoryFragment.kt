/*
 * Shows a student's past weekly study plans in a pull-to-refresh list and sends each tapped course
 * to the matching course screen. A refresh goes through the presenter, and its result returns
 * through showData, which fills the adapter. A RefreshLearnPlanEvent on the bus and gradingSuccess
 * both start the same refresh. A STUDENT course opens its detail screen at once. An INTERACTION
 * course is stored in bean and passed to the presenter, which then calls back retry,
 * startCacheCourse, startLearning or download. Those callbacks read bean, so handleCourseClick
 * must run first.
 */
package com.alvodex.stu.ui.fragment.brivoVio

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.adapter.MainWeekAdapter
import app.di.component.AppComponent
import app.contract.interact.MainWeekContract
import app.config.CourseUpdateManager
import app.event.RefreshLearnPlanEvent
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity
import com.alvodex.stu.ui.activity.CourseStartDetailActivity
import com.alvodex.stu.ui.activity.DownloadNewActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.alvodex.stu.ui.presenterimp.brivoVio.MainWeekPresenterImpl
import app.util.EventTracker
import app.util.LearnProgressStore as LearningProgressLandU
import app.guide.shade.TeacherIntroSheet as ShowCourseTeacherIntroduceView
import app.brivovio.callback.CourseActionHandler
import app.brivovio.callback.CheckCourseCallback
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.frg_main_week_studay_history.*
import java.util.concurrent.ScheduledExecutorService
import app.brivovio.callback.ContinueLearningLeftListener
import app.brivovio.callback.ContinueLearningRightListener

class MainWeekHistoryFragment : BaseKtFragment(), MainWeekContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by an INTERACTION tap in handleCourseClick. Reading it in retry, startLearning or
     * download before such a tap throws, because a lateinit property is still uninitialized.
     */
    private lateinit var bean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
    var mPlayer: MediaPlayer? = null
    private var executor: ScheduledExecutorService? = null
    private var teacherIntroSheet: ShowCourseTeacherIntroduceView? = null

    /**
     * Built lazily on first use, with this fragment as the view that receives the presenter's
     * callbacks.
     */
    val presenter by lazy { MainWeekPresenterImpl(this) }
    public val myAdapter by lazy { MainWeekAdapter(context) }


    override fun getArgs(bundle: Bundle?) {

    }

    override fun setView(): Int {
        return R.layout.frg_main_week_studay_history
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun ktInitListener() {
        // Course actions from the adapter go to a handler that holds this fragment.
        myAdapter.setCourseListener(CourseActionHandler(this))
    }

    /**
     * Wires the linear layout, the adapter and this fragment as refresh listener, then loads once
     * so the list fills without a swipe.
     */
    override fun ktInitView() {
        val mLayoutMgr = LinearLayoutManager(context)
        ervList.setLayoutManager(mLayoutMgr)
        ervList.setAdapter(myAdapter)
        ervList.setRefreshListener(this)
        refreshData()
    }

    fun refreshData() {
        presenter.setRefreshing(true)
    }

    private val MAX_RETRY_TIME = 3

    private var retryCount = 0

    /**
     * Reselects the stored course while retryCount is below MAX_RETRY_TIME. Calls made at counts
     * 0, 1 and 2 retry, and the fourth call shows the download-failed dialog instead.
     */
    override fun retry() {
        if (retryCount < MAX_RETRY_TIME) {
            retryCount++
            presenter.selectCourse(bean)
        } else {
            showSingleDialog(getString(R.string.tip), getString(R.string.download_failed),
                    getString(R.string.sure), null)
        }
    }

    override fun startCacheCourse() {
        val learnProgressStore = LearningProgressLandU.getInstance()
        // The stored position is shown one-based: a stored 0 reads as 1 in the continue-studying
        // message.
        var position = learnProgressStore.getCurrentPosition2()
        position += 1
        // The left and right listeners get this fragment, so the user's choice acts on it.
        showDoubleDialog(getString(R.string.learning_record),
                java.lang.String.format(getString(R.string.continue_studying_dialog),
                        position.toString() + ""),
                getString(R.string.start_from_scratch),
                getString(R.string.continue_studying),
                ContinueLearningLeftListener(this),
                ContinueLearningRightListener(this))
    }

    /**
     * Saves bean.expression under a key made of the course id followed directly by the student id,
     * so "12" and "34" give "1234". The course is then sent as JSON-serialized CourseCheck and
     * CourseInfo under "CHECK" and "INFO".
     */
    override fun startLearning() {
        var preference = PreferenceU.getInstance(context)
        preference.saveString(bean.id + StudentApplication.getStudentId(), bean.expression)
        var courseInfo = CourseInfo()
        courseInfo.courseID = bean.id
        courseInfo.planId = bean.plan_id
        courseInfo.name = bean.name
        courseInfo.type = bean.type
        courseInfo.cover = bean.cover
        courseInfo.finish = bean.isFinished
        courseInfo.completion_grade = bean.completion_grade
        courseInfo.from = "COURSE_GRADING_INTERACTION"
        courseInfo.real_exercise_redo = false
        var check = CourseCheck()
        check.courseID = bean.id
        check.courseType = "FOUR_SESSIONS"
        // needsUpdate receives the check itself, so courseID and courseType must be set before
        // this line.
        check.isUpdated = CourseUpdateManager.getInstance().needsUpdate(check)
        var bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(check))
        bundle.putString("INFO", GsonU.string(courseInfo))
        EventTracker.reportDebug("智能学习系统 进入课程 " + bean.clazz_type)
        // A finished course goes to the download screen with course_plan false; an unfinished one
        // opens the learning screen directly.
        if (bean.isFinished) {
            bundle.putBoolean("course_plan", false)
            startActivity(DownloadNewActivity::class.java, bundle)
        } else {
            startActivity(CourseLearnSelfActivity::class.java, bundle)
        }
    }

    /**
     * Dismisses any dialog still showing and drops its reference. It also stops the executor if
     * one exists; shutdownNow interrupts running tasks and discards queued ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (singleAlvodexDialog != null && singleAlvodexDialog.isShowing) {
            singleAlvodexDialog.dismiss()
            singleAlvodexDialog = null
        }
        if (teacherIntroSheet != null && teacherIntroSheet!!.isShowing) {
            teacherIntroSheet!!.dismiss()
            teacherIntroSheet = null
        }
        presenter.loadWeek()
        if (executor != null) {
            executor!!.shutdownNow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        refreshData()
    }

    /**
     * The given string is not used; the user always sees the generic server-error tip.
     */
    override fun stopAndExist(string: String) {
        onTip(getString(R.string.server_error))
    }


    /**
     * Reloads the list so the course shows its new grading state.
     */
    override fun gradingSuccess() {
        onRefresh()
    }

    /**
     * Saves the same preference and builds the same payload as startLearning. Unlike
     * startLearning, it always opens the download screen with course_plan true, whatever the
     * finished state.
     */
    override fun download(courseMap: MutableList<String>) {
        var preference = PreferenceU.getInstance(context)
        preference.saveString(bean.id + StudentApplication.getStudentId(), bean.expression)
        EventTracker.reportDebug("开始下载课件")
        var courseInfo = CourseInfo()
        courseInfo.courseID = bean.id
        courseInfo.planId = bean.plan_id
        courseInfo.name = bean.name
        courseInfo.type = bean.type
        courseInfo.cover = bean.cover
        courseInfo.finish = bean.isFinished
        courseInfo.completion_grade = bean.completion_grade
        courseInfo.from = "COURSE_GRADING_INTERACTION"
        courseInfo.real_exercise_redo = false
        var check = CourseCheck()
        check.courseID = bean.id
        check.courseType = "FOUR_SESSIONS"
        check.isUpdated = CourseUpdateManager.getInstance().needsUpdate(check)
        var bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(check))
        bundle.putString("INFO", GsonU.string(courseInfo))
        bundle.putBoolean("course_plan", true)
        startActivity(DownloadNewActivity::class.java, bundle)
    }

    /**
     * Returns early when the view is gone, because a refresh ends in showData, which touches
     * ervList.
     */
    @Subscribe
    fun onRefreshLearned(event: RefreshLearnPlanEvent) {
        if (!isViewAlive()) {
            return
        }
        onRefresh()
    }

    @SuppressLint("SetTextI18n")
    override fun showData(bean: MainWeekBean?) {
        if (!isViewAlive()) {
            return
        }

        if (ervList != null) {
            ervList.setRefreshing(false)
        }

        if (bean == null) {
            ervList.showEmpty()
        } else {
            if (ListU.notEmpty(bean.week_plan)) {
                myAdapter.clear()
                myAdapter.addAll(bean.week_plan)
                myAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): MainWeekHistoryFragment {
            var mainWeekHistoryFragment = MainWeekHistoryFragment()
            return mainWeekHistoryFragment
        }
    }


    /**
     * clazz_type is compared with StringUtils.equals, so a null type matches neither branch and
     * the tap does nothing, as does any other type. A STUDENT course opens the detail screen with
     * intelligent_course_is_real false and does not touch bean. An INTERACTION course is stored
     * first so the presenter's callbacks can read it.
     */
    public fun handleCourseClick(course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        if (StringUtils.equals(course.clazz_type, "STUDENT")) {
            val courseCheck = CourseCheck()
            courseCheck.courseID = course.id
            courseCheck.courseType = "FOUR_SESSIONS"
            courseCheck.isUpdated = CourseUpdateManager.getInstance().needsUpdate(courseCheck)
            val courseInfo = CourseInfo()
            courseInfo.courseID = courseCheck.courseID
            courseInfo.planId = course.plan_id
            courseInfo.cover = course.cover
            courseInfo.finish = course.isFinished
            courseInfo.paperType = ""
            courseInfo.name = course.name
            courseInfo.nationalKnowledge = course.knowledge
            courseInfo.from = "COURSE_GRADING_INTERACTION"
            val bundle = Bundle()
            bundle.putString("CHECK", GsonU.string(courseCheck))
            bundle.putString("INFO", GsonU.string(courseInfo))
            bundle.putBoolean("intelligent_course_is_real", false)
            startActivity(CourseStartDetailActivity::class.java, bundle)
        } else if (StringUtils.equals(course.clazz_type, "INTERACTION")) {
            bean = course
            presenter.selectCourse(course)
        }
    }

    /**
     * Shows a loading dialog, then asks the presenter for the course's section and id. The answer
     * goes to a CheckCourseCallback that holds this fragment and the course.
     */
    public fun requestCourseData(course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        showLoadingDialog("")
        // once the course has been checked, open it according to its class type
        presenter.requestWeekData(course.section, course.id, CheckCourseCallback(this, course))
    }

}
