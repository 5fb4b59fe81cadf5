/*
 * Shows the student's weekly learning plan: a pull-to-refresh list of week plans under a header
 * with the schedule dates, grading name and completion progress. Loading starts in initData, both
 * at view setup and on every refresh, and the presenter reports back through showData, retry,
 * startCacheCourse, startLearning, download and the other view callbacks. Tapping an INTERACTION
 * course stores it in bean before asking the presenter, and the later callbacks build their launch
 * extras from that shared bean. showData also records the current week's index in position and
 * posts helper runnables that receive this fragment.
 */
package com.alvodex.stu.ui.fragment.brivoVio

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.adapter.MainWeekAdapter
import app.util.LearnProgressStore as LearningProgressLandU
import app.util.Logger
import app.di.component.AppComponent
import app.contract.interact.MainWeekContract
import app.event.RefreshLearnPlanEvent
import app.config.CourseUpdateManager
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity
import com.alvodex.stu.ui.activity.CourseStartDetailActivity
import com.alvodex.stu.ui.activity.DownloadNewActivity
import com.alvodex.stu.ui.activity.LearnPlanActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.alvodex.stu.ui.presenterimp.brivoVio.MainWeekPresenterImpl
import app.guide.shade.TeacherIntroSheet as ShowCourseTeacherIntroduceView
import com.squareup.otto.Subscribe

import kotlinx.android.synthetic.main.frg_main_week_studay.*

import java.util.concurrent.ScheduledExecutorService
import app.brivovio.callback.ActivityHelperInitializer
import app.brivovio.callback.CourseCheckCallback
import app.brivovio.callback.FooterViewFactory
import app.brivovio.callback.MainWeekActionHandler
import app.brivovio.callback.MainWeekPresenterInitializer
import app.brivovio.callback.NoSelectionWheelAdapter
import app.brivovio.callback.ProgressMeasureRunnable
import app.brivovio.callback.ResetCompletionRunnable
import app.brivovio.callback.ResumeLeftClickListener
import app.brivovio.callback.ResumeRightClickListener
import app.brivovio.callback.ScrollToWeekRunnable

class MainWeekFragment : BaseKtFragment(), MainWeekContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Caps how often retry() may call selectCourse again before it gives up with a failure dialog.
     */
    private val MAX_RETRY_TIME = 3
    private var retryCount = 0
    /**
     * Assigned only in enterCourse for INTERACTION courses, so retry, startLearning and download
     * throw if the presenter calls them before any such course was chosen.
     */
    private lateinit var bean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
    /**
     * Assigned by initLayoutManager, which ktInitView runs before handing it to the list.
     */
    public lateinit var layoutManager: LinearLayoutManager
    /**
     * Copied from the current week's isSection_plan in showData, and later combined with the
     * stored week_grading value to decide whether to open LearnPlanActivity.
     */
    private var needSetLearnDate = false
    /**
     * Index of the first week marked isCurrent_section; if no week is marked, it keeps its
     * previous value, which starts at 0.
     */
    public var position = 0

    /**
     * In this class it is only shut down in onDestroy; the safe call skips that when it was never
     * set.
     */
    private var executor: ScheduledExecutorService? = null


    private var showCourseTeacherIntroduceView: ShowCourseTeacherIntroduceView? = null


    /**
     * 音频播放器
     */
    var mPlayer: MediaPlayer? = null
    /**
     * Cleared by stopPlayVoice before the player is stopped.
     */
    var isPlaying = false

    //从测试模块返回进入MainWeek
    var isFromTestCourse = false

    /**
     * Replaced by guide_video on each showData that has a non-empty week_plan.
     */
    private var videoLists: MutableList<String> = arrayListOf()
    /**
     * Created by MainWeekPresenterInitializer on first access, with this fragment passed in.
     */
    public val presenter: MainWeekPresenterImpl by lazy(MainWeekPresenterInitializer(this))
    private val myAdapter: MainWeekAdapter by lazy(ActivityHelperInitializer(this))

    companion object {

        @JvmStatic
        fun create() = MainWeekFragment()
    }


    override fun setView() = R.layout.frg_main_week_studay

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    /**
     * Course actions from list rows go to a MainWeekActionHandler that holds this fragment.
     */
    override fun ktInitListener() {
        myAdapter.setCourseListener(MainWeekActionHandler(this))
    }

    override fun ktInitView() {
        // Must run first, because setLayoutManager below reads the lateinit layoutManager.
        initLayoutManager()
        ervList.adapter = myAdapter
        ervList.setLayoutManager(layoutManager)
        myAdapter.addFooter(FooterViewFactory(this))
        ervList.setRefreshListener(this)
        // The first load starts only after the adapter, footer and refresh listener are attached.
        initData()
    }

    fun initData() {
        // The first load and every pull-to-refresh both go through this same call.
        presenter.setRefreshing(false)
    }

    fun initLayoutManager() {
        val wheelAdapter = NoSelectionWheelAdapter(activity)
        //1创建布局管理
        layoutManager = object : LinearLayoutManager(activity) {
            // Calls super first and then starts wheelAdapter aimed at the same position, so
            // wheelAdapter is the last smooth scroller started.
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                super.smoothScrollToPosition(recyclerView, state, position)
                wheelAdapter.setTargetPosition(position)
                startSmoothScroll(wheelAdapter)
            }
        }
    }

    /**
     * 停止音频播放
     */
    fun stopPlayVoice() {
        // Cleared before stopping, so the flag is false even if stop or release throws.
        isPlaying = false
        mPlayer?.run {
            // Any failure from stop or release is only printed, never rethrown.
            try {
                stop()
                release()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun retry() {
        // With retryCount at 0, 1 or 2 it goes up to 1, 2 or 3 and the course is selected again; a
        // fourth call shows the dialog instead.
        if (retryCount < MAX_RETRY_TIME) {
            retryCount++
            presenter.selectCourse(bean)
        } else {
            showSingleDialog(getString(R.string.tip), getString(R.string.download_failed), getString(R.string.sure), null)
        }
    }

    override fun startCacheCourse() {
        // The stored position is shown plus one, so a currentPosition2 of 4 is displayed as "5".
        val shouStr = "" + (LearningProgressLandU.getInstance().currentPosition2 + 1)
        val str = String.format(getString(R.string.continue_studying_dialog), shouStr)
        // The left button starts the course from scratch and the right button continues; both
        // listeners receive this fragment.
        showDoubleDialog(getString(R.string.learning_record), str, getString(R.string.start_from_scratch), getString(R.string.continue_studying),
                ResumeLeftClickListener(this), ResumeRightClickListener(this))
    }

    override fun startLearning() {
        // Saves the course expression under a key made of the course id followed by the student
        // id, the same key download() uses.
        PreferenceU.getInstance(context).saveString(bean.id + StudentApplication.getStudentId(), bean.expression)
        val info: CourseInfo = CourseInfo()
        info.courseID = bean.id
        info.planId = bean.plan_id
        info.name = bean.name
        info.type = bean.type
        info.cover = bean.cover
        info.isFinish = bean.isFinished
        info.completion_grade = bean.completion_grade
        info.from = "COURSE_GRADING_INTERACTION"
        info.isReal_exercise_redo = false //重测按钮
        val check = CourseCheck()
        check.courseID = bean.id
        //课程类型ID
        check.courseType = "FOUR_SESSIONS"  //四环训练
        //是否需要下载新的资源
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check))
        val bundle: Bundle = Bundle()
        // The check and the course info travel as JSON strings under the keys CHECK and INFO.
        bundle.putString("CHECK", GsonU.string(check))

        //上个界面传过来的信息
        bundle.putString("INFO", GsonU.string(info))
        Logger.reportDebug("智能学习系统 进入课程 " + bean.clazz_type)
        // Finished courses open DownloadNewActivity with course_plan false; unfinished ones open
        // CourseLearnSelfActivity.
        if (bean.isFinished) {
            bundle.putBoolean("course_plan", false)
            startActivity(DownloadNewActivity::class.java, bundle)
        } else {
            startActivity(CourseLearnSelfActivity::class.java, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //关闭对话框
        singleAlvodexDialog?.run {
            if (this.isShowing) {
                this.dismiss()
                singleAlvodexDialog = null
            }
        }

        showCourseTeacherIntroduceView?.run {
            if (this.isShowing) {
                showCourseTeacherIntroduceView!!.dismiss()
                showCourseTeacherIntroduceView = null
            }
        }
        presenter.loadWeek()
        // shutdownNow tries to interrupt running tasks and drops any queued ones.
        executor?.shutdownNow()
    }


    override fun onRefresh() {
        initData()
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshLearnPlanEvent) {
        // Events are ignored once the activity is gone; otherwise the test-course flag is copied
        // before the refresh.
        if (!isActivityAlive()) {
            return
        }
        isFromTestCourse = event.isFromTestCourse
        onRefresh()
    }

    override fun stopAndExist(string: String) {
        // The passed string is not shown; the user always sees the generic server error tip.
        onTip(getString(R.string.server_error))
    }

    override fun gradingSuccess() {
        onRefresh()
    }

    /**
     * Builds the same CHECK and INFO extras as startLearning, but always opens DownloadNewActivity
     * with course_plan set to true.
     */
    override fun download(courseMap: MutableList<String>) {
        PreferenceU.getInstance(context).saveString(bean.id + StudentApplication.getStudentId(), bean.expression)
        Logger.reportDebug("mainWeek 开始下载课件")
        val info: CourseInfo = CourseInfo()
        info.courseID = bean.id
        info.planId = bean.plan_id
        info.name = bean.name
        info.type = bean.type
        info.cover = bean.cover
        info.isFinish = bean.isFinished
        info.completion_grade = bean.completion_grade
        info.from = "COURSE_GRADING_INTERACTION"
        info.isReal_exercise_redo = false //重测按钮
        val check = CourseCheck()
        check.courseID = bean.id
        //课程类型ID
        check.courseType = "FOUR_SESSIONS"  //四环训练
        //是否需要下载新的资源
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check))
        val bundle: Bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(check))

        //上个界面传过来的信息
        bundle.putString("INFO", GsonU.string(info))
        bundle.putBoolean("course_plan", true)


        startActivity(DownloadNewActivity::class.java, bundle)
    }

    /**
     * STUDENT courses go straight to CourseStartDetailActivity without touching bean; INTERACTION
     * courses go through the presenter; any other clazz_type does nothing.
     */
    public fun enterCourse(item: CoursesBean) {

        // 智能课程
        if (StringUtils.equals(item.clazz_type, "STUDENT")) {
            var check = CourseCheck()
            check.courseID = item.id
            //课程类型ID
            check.courseType = "FOUR_SESSIONS"  //四环训练
            //是否需要下载新的资源
            check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check))
            val info: CourseInfo = CourseInfo()
            info.courseID = check.courseID
            info.planId = item.plan_id
            info.cover = item.cover
            info.isFinish = item.isFinished
            info.paperType = ""
            info.name = item.name
            info.nationalKnowledge = item.knowledge
            info.from = "COURSE_GRADING_INTERACTION"
            val bundle: Bundle = Bundle()
            bundle.putString("CHECK", GsonU.string(check))

            //上个界面传过来的信息
            bundle.putString("INFO", GsonU.string(info))
            bundle.putBoolean("intelligent_course_is_real", false)
            startActivity(CourseStartDetailActivity::class.java, bundle)
        } else if (StringUtils.equals(item.clazz_type, "INTERACTION")) {
            // bean must be set before selectCourse, because the callbacks that follow read this
            // course from it.
            bean = item
            presenter.selectCourse(item)
        }
    }

    fun courseCheck(item: CoursesBean) {
        // The loading dialog is shown before the request, and CourseCheckCallback receives both
        // this fragment and the tapped item.
        showLoadingDialog("")
        presenter.requestWeekData(item.section, item.id, CourseCheckCallback(this, item))
    }


    @SuppressLint("SetTextI18n")
    override fun showData(bean: MainWeekBean?) {
        // Skipped when the activity is gone or the view is destroyed, since the synthetic view
        // lookups below need a live view.
        if (!isActivityAlive() || view == null) {
            return
        }
        ervList?.setRefreshing(false)
        // A null result shows the list's empty state; a non-null result with an empty week_plan
        // only stops the refresh spinner.
        if (bean == null) {
            ervList.showEmpty()
            return
        }
        if (ListU.notEmpty(bean.week_plan)) {
            videoLists = bean.guide_video
            //课程时间
            tvStart.text = bean.schedule.start
            tvEnd.text = bean.schedule.end
            tvGrading.text = PreferenceU.getInstance(CommApplication.getAppContext()).getString("grading_name" + StudentApplication.getStudentId())
            pbProgress.progress = bean.schedule.finished.toFloat()
            tvCompletion.text = bean.schedule.text
            // A non-zero finished value posts ProgressMeasureRunnable 50 ms later; zero posts
            // ResetCompletionRunnable instead.
            if (bean.schedule.finished != 0) {
                pbProgress.postDelayed(ProgressMeasureRunnable(this), 50)
            } else {
                tvCompletion.post(ResetCompletionRunnable(this))
            }

            // The list is fully replaced, not merged, on each load.
            myAdapter.clear()
            myAdapter.addAll(bean.week_plan)
            myAdapter.notifyDataSetChanged()
            // Only the first week marked current is used; the loop stops there.
            loop@ for ((index, planBean) in bean.week_plan.withIndex()) {
                if (planBean.isCurrent_section) {
                    position = index
                    needSetLearnDate = planBean.isSection_plan
                    break@loop
                }
            }
            // Posted so it runs after showData returns and after the new position has been
            // recorded.
            ervList?.post(ScrollToWeekRunnable(this))

            // LearnPlanActivity opens only when the current week is a section plan and a non-empty
            // week_grading value is stored for this student.
            if (needSetLearnDate && StringUtils.isNotEmpty(PreferenceU.getInstance(CommApplication.getAppContext()).getString("week_grading" + StudentApplication.getStudentId()))) {
                startActivity(LearnPlanActivity::class.java)
            }
        }
    }
}
