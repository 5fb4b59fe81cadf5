/*
 * Runs the personalised-course screen: a goal line from the course report, a grid of language
 * items, a list of task courses and a daily word card. initView and pull-to-refresh call
 * refreshData, which asks the presenter for three loads. Results come back through
 * showCourseReport, showLanguageItems and showTaskCourses, and hideLoading shows a request-failed
 * placeholder. showTaskCourses fills the adapter and two lists, and courseListTask drives the
 * automatic next-course event. Starting a course runs startCourse, then an identity check or a
 * lesson receive, then openCourseCheck, which passes serialised CourseCheck and CourseInfo JSON to
 * CourseCheckActivity. Handlers marked @Subscribe reload parts of the screen when matching events
 * are posted.
 */
package com.alvodex.stu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.adapter.LanguageSingleItemAdapter
import app.adapter.MainIntelligentExCourseAdapter
import app.util.ClassTimeUtils
import app.util.CourseHelper
import app.util.ImageLoader
import app.util.LessonReceiver
import app.util.EventTracker as LogUtils
import app.util.MemberUtils
import app.util.StudentIdentityChecker
import app.util.StudentInfoHelper
import app.util.CourseHelper2 as TaskCourseUtils
import app.di.component.AppComponent
import app.contract.MainIntelligentCoursePersonalContract
import app.config.CourseUpdateManager
import com.alvodex.stu.event.IntelligentPersonalCourseEvent
import com.alvodex.stu.event.IntelligentPersonalToNextCourseEvent
import com.alvodex.stu.event.RefreshTodayTaskAutoNextNewCourseEvent
import com.alvodex.stu.event.RefreshTodayTaskNewEvent
import com.alvodex.stu.event.WordLearnMoreToNextCourseEvent
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.CourseReportData
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.ServerInfo
import com.alvodex.stu.model.TaskCourse
import app.presenter2.TodayTaskPresenter3 as MainIntelligentCoursePersonalPresenter
import app.ui.callback.PersonalCourseFinishConsumer
import app.ui.callback.OpenLearnReportConsumer
import app.ui.callback.TaskCourseSelectedListener
import app.ui.callback.PersonalCourseClickListener
import app.ui.callback.PersonalMoreCoursesAction
import app.ui.callback.PersonalWordCourseAction
import app.ui.callback.PersonalWordCourseAction2 as StudyTodayWordAction
import app.ui.callback.ErrorLogListener
import app.ui.callback.ThrowableDebugConsumer
import app.ui.callback.ThrowableAlertConsumer
import app.ui.callback.ThrowableLogConsumer
import app.ui.callback.ThrowableTraceConsumer
import com.alvodex.stu.ui.commons.BaseActivity
import app.guide.shade.RoundedCornersTransform
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe
import com.umeng.socialize.UMShareAPI

import kotlinx.android.synthetic.main.aty_main_intellignet_course_personal.*

import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class MainIntelligentCoursePersonalActivity : BaseActivity(), MainIntelligentCoursePersonalContract.ContractView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created on first access; initView attaches it to the recycler, and setListener registers its
     * course and item listeners.
     */
    val adapter: MainIntelligentExCourseAdapter by lazy { MainIntelligentExCourseAdapter(activity) }

    /**
     * Built lazily with this activity as the contract view, so the first presenter call in
     * initView creates it.
     */
    val presenter: MainIntelligentCoursePersonalContract.Presenter by lazy {
        MainIntelligentCoursePersonalPresenter(this@MainIntelligentCoursePersonalActivity)
    }

    /**
     * First word course from the latest showTaskCourses call, kept for the word-card actions; a
     * later load with no word course hides the card but leaves this value as it was.
     */
    var wordTaskCourse: TaskCourse? = null

    /**
     * After showTaskCourses this holds the task courses followed by the recommended courses; the
     * adapter shows only the task courses.
     */
    val courseList: MutableList<TaskCourse> = ArrayList()
    /**
     * Only the task courses, in server order; nextCourse scans this list.
     */
    private val courseListTask: MutableList<TaskCourse> = ArrayList()

    /**
     * The three loads are independent; each result arrives later through its own contract
     * callback, so the callbacks may run in any order.
     */
    private fun refreshData() {
        presenter.loadReport()
        presenter.loadLanguageItems()
        presenter.loadMoreCourses()
    }

    override fun setView(): Int {
        return R.layout.aty_main_intellignet_course_personal
    }

    override fun getArgs(bundle: Bundle?) {

    }

    override fun handleResult(component: AppComponent?) {

    }

    /**
     * Sets the header texts and hides the target section, then starts loading before the recycler
     * gets its layout manager and adapter; the adapter is lazy, so callbacks that fill it still
     * work.
     */
    override fun initView() {
        tv_header_title.text = "个性化拓展"
        mTvPersonalHeaderDefault.text = "今日培优课"
        mLLPersonalVideoDefault.visibility = View.VISIBLE
        mLLPersonalDefault.visibility = View.VISIBLE
        mRLPersonalTargetDefault.visibility = View.GONE
        refreshData()
        mERVPersonalExCourse.setLayoutManager(LinearLayoutManager(context))
        mERVPersonalExCourse.setAdapterWithProgress(adapter)
    }

    /**
     * Each click stream uses throttleFirst: after one click passes, further clicks are dropped for
     * 500 ms. For example, taps at 0, 200 and 600 ms let through the ones at 0 and 600. Each
     * subscription has its own error consumer.
     */
    override fun setListener() {

        srlRoot.setOnRefreshListener(this)

        val clickDelay: Long = 500

        RxView.clicks(ib_header_back)
            .throttleFirst(clickDelay, TimeUnit.MILLISECONDS)
            .subscribe(PersonalCourseFinishConsumer(this), ThrowableDebugConsumer)

        RxView.clicks(tv_learn_report)
            .throttleFirst(clickDelay, TimeUnit.MILLISECONDS)
            .subscribe(OpenLearnReportConsumer(this), ThrowableAlertConsumer)

        // Both listeners are separate callback objects that hold this activity.
        adapter.setCourseListener(TaskCourseSelectedListener(this))

        adapter.setOnItemClickListener(PersonalCourseClickListener(this))

        RxView.clicks(mTvPersonalMoreHeaderDefault)
            .throttleFirst(clickDelay, TimeUnit.MILLISECONDS)
            .subscribe(PersonalMoreCoursesAction<Any>(this), ErrorLogListener.instance)

        RxView.clicks(mRlStudyTodayWordDefault).throttleFirst(clickDelay, TimeUnit.MILLISECONDS)
            .subscribe(StudyTodayWordAction<Any>(this), ThrowableLogConsumer)

        RxView.clicks(mTvHeaderTodayWordMoreDefault).throttleFirst(clickDelay, TimeUnit.MILLISECONDS)
            .subscribe(PersonalWordCourseAction(this), ThrowableTraceConsumer)
    }

    var systemTime: Long = 0

    /**
     * Puts the page type under "html_type" so HtmlActivity can read which page to show.
     */
    private fun openHtml(type: Int) {
        val bundle = Bundle()
        bundle.putInt("html_type", type)
        startActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * Passes the result on to the sharing SDK so its pending share callbacks can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Ignores the swipe gesture once the activity is no longer alive; otherwise reruns the same
     * three loads as initView.
     */
    override fun onRefresh() {
        if (!isActivityAlive) return
        refreshData()
    }

    private var executor: ScheduledExecutorService? = null

    /**
     * shutdownNow interrupts any scheduled work on the executor, if one was set; the task-course
     * load is then requested after the activity has started tearing down.
     */
    override fun onDestroy() {
        super.onDestroy()
        executor?.shutdownNow()
        presenter.loadTaskCourses()
    }


    private var statusAmount: Int = 0

    /**
     * Stops the refresh spinner, then clears the adapter and both lists before refilling them, so
     * repeated loads never stack up duplicates.
     */
    override fun showTaskCourses(
        taskCourses: List<TaskCourse>, wordTaskCourses: List<TaskCourse>,
        recommendTaskCourses: List<TaskCourse>
    ) {
        if (!isActivityAlive) return
        if (srlRoot != null && srlRoot.isRefreshing) {
            srlRoot.isRefreshing = false
        }

        adapter.clear()
        courseList.clear()
        courseListTask.clear()

        if (ListU.notEmpty(taskCourses)) {
            adapter.addAll(taskCourses)
            courseList.addAll(taskCourses)
            courseListTask.addAll(taskCourses)
        } else {
            // When there are no task courses, a single placeholder flagged isAllCourseFinish goes
            // only into the adapter. This local list shadows the field, so courseList and
            // courseListTask stay empty.
            val courseList = ArrayList<TaskCourse>()
            val taskCourse = TaskCourse()
            taskCourse.isAllCourseFinish = true
            courseList.add(taskCourse)
            adapter.addAll(courseList)
        }



        // Checked before the recommended courses are appended, so only the task courses decide
        // whether the "more" header is shown.
        mTvPersonalMoreHeaderDefault.visibility = if (TaskCourseUtils.areCoursesFinished(courseList)) View.VISIBLE else View.GONE

        // Recommended courses go only into courseList, not into the adapter or courseListTask, so
        // nextCourse never starts one.
        courseList.addAll(recommendTaskCourses)

        //每日学单词卡片是否显示
        if (ListU.notEmpty(wordTaskCourses) && wordTaskCourses[0] != null) {
            // Only the first word course is used. The "more" header beside the card is shown only
            // after that course is finished.
            wordTaskCourse = wordTaskCourses[0]
            mRLTodayWordDefault.visibility = View.VISIBLE
            val wordTaskCourse = wordTaskCourses[0]
            val ivCover = mIvCoverTodayWordDefault
            val vShape = mVShapeTodayWordDefault
            val tvCompAtion = mTvCompletionTodayWordDefault
            val tvName = mTvNameTodayWordDefault
            val tvKnowledge = mTvKnowledgeTodayWordDefault
            val tvCatalog = mTvCatalogTodayWordDefault
            showTodayWord(wordTaskCourse, ivCover, vShape, tvCompAtion, tvName, tvKnowledge, tvCatalog)
            if (this.wordTaskCourse!!.isFinished){
                mTvHeaderTodayWordMoreDefault.visibility = View.VISIBLE
            }else{
                mTvHeaderTodayWordMoreDefault.visibility = View.GONE
            }
        } else {
            mRLTodayWordDefault.visibility = View.GONE
        }
    }

    /**
     * Fills the word card: cover image, grade badge, name, knowledge line and catalog label.
     */
    private fun showTodayWord(
        taskCourse: TaskCourse, ivCover: ImageView, vShape: View,
        tvCompAtion: TextView, tvName: TextView, tvKnowledge: TextView, tvCatalog: TextView
    ) {
        val cover = taskCourse.cover
        if (StringUtils.isNotEmpty(cover)) {
            val serverInfo: ServerInfo = StudentApplication.serverInfo()
            // Built by joining the server host, a path string resource, the cover name and an
            // access token query. For example, host H, path P and cover c.png give
            // "HPc.png?access=" followed by the token.
            val coverUrl =
                serverInfo.serverHost + getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getToken()
            // Corners rounded by 5 on all sides; bg_learn_more serves as both placeholder and
            // error image, and the same drawable is used when there is no cover.
            ImageLoader.loadRoundedUrl(
                activity, coverUrl, ivCover, 5f, RoundedCornersTransform.CornerType.ALL,
                R.drawable.bg_learn_more, R.drawable.bg_learn_more
            )
        } else {
            ImageLoader.loadRoundedResourceWithCorner(
                activity, R.drawable.bg_learn_more, ivCover, 5f, RoundedCornersTransform.CornerType.ALL,
                R.drawable.bg_learn_more, R.drawable.bg_learn_more
            )
        }
        // Only finished courses get the overlay and grade badge. "A_PLUS" shows a string resource,
        // while any other mark is shown as its raw text. A background is set only for A_PLUS, A,
        // B, C and D, so any other mark keeps the view's existing background.
        if (taskCourse.isFinished) {
            vShape.visibility = View.VISIBLE
            val mark = taskCourse.mark
            if (StringUtils.isNotEmpty(mark)) {
                if (mark == "A_PLUS") {
                    tvCompAtion.text = context.getString(R.string.result_a_plus_desc)
                } else {
                    tvCompAtion.text = mark
                }
                tvCompAtion.visibility = View.VISIBLE
                when (mark) {
                    "A_PLUS" -> tvCompAtion.background =
                        context.resources.getDrawable(R.drawable.bg_complation_a_plus_today_word)
                    "A" -> tvCompAtion.background = context.resources.getDrawable(R.drawable.bg_complation_a_today_word)
                    "B" -> tvCompAtion.background = context.resources.getDrawable(R.drawable.bg_complation_b_today_word)
                    "C" -> tvCompAtion.background = context.resources.getDrawable(R.drawable.bg_complation_c_today_word)
                    "D" -> tvCompAtion.background = context.resources.getDrawable(R.drawable.bg_complation_d_today_word)
                }
            } else {
                tvCompAtion.visibility = View.GONE
            }
        } else {
            vShape.visibility = View.GONE
            tvCompAtion.visibility = View.GONE
        }
        tvName.text = taskCourse.courseName
        val knowledge = taskCourse.getNationalKnowledge()
        // The text is set with its prefix even when the view is hidden, so it reads correctly once
        // knowledge appears.
        tvKnowledge.visibility = if (StringUtils.isNotEmpty(knowledge)) View.VISIBLE else View.GONE
        tvKnowledge.text = getString(R.string.main_knowledge) + knowledge
        // The catalog label comes from the course type order that CourseHelper derives; false is
        // passed as the second argument of getCourseTypeLabel.
        val order = CourseHelper.getCourseTypeV22(taskCourse)
        tvCatalog.text = CourseHelper.getCourseTypeLabel(order, false).toString()
    }

    /**
     * Replaces the list with one placeholder flagged isRequestFail and not isAllCourseFinish.
     * courseList and courseListTask are left untouched, so nextCourse still works from the
     * previous successful load.
     */
    override fun hideLoading() {
        if (!isActivityAlive) return
        if (srlRoot != null && srlRoot.isRefreshing) {
            srlRoot.isRefreshing = false
        }
        LogUtils.reportDebug("任务失败，显示失败图片")
        val courseList = ArrayList<TaskCourse>()
        val taskCourse = TaskCourse()
        taskCourse.isRequestFail = true
        taskCourse.isAllCourseFinish = false
        courseList.add(taskCourse)
        adapter.clear()
        adapter.addAll(courseList)
    }

    /**
     * Adult edition adds "相当于" ("equivalent to") after the label; other editions show the goal
     * directly.
     */
    override fun showCourseReport(courseReport: CourseReportData) {
        if (!isActivityAlive) return
        if (StudentInfoHelper.isAdultEdition()) {
            tv_stage.text = "目标：相当于" + courseReport.goal
        } else {
            tv_stage.text = "目标：" + courseReport.goal
        }
    }

    /**
     * Builds a new grid adapter with four columns on every call; the local adapter shadows the
     * course-list field. An empty or null list hides the section.
     */
    override fun showLanguageItems(languageSingleItems: List<LanguageSingleItem>?) {
        if (!isActivityAlive) return
        if (ListU.notEmpty(languageSingleItems)) {
            rl_language_single_item.visibility = View.VISIBLE
            val adapter = LanguageSingleItemAdapter(activity)
            val layoutManager = GridLayoutManager(context, 4)
            rv_ability_language.layoutManager = layoutManager
            adapter.setItems(languageSingleItems)
            rv_ability_language.adapter = adapter
        } else {
            rl_language_single_item.visibility = View.GONE
        }
    }

    /**
     * Starts the first task course that has a non-empty id and is not finished. For example, with
     * [finished, no id, unfinished A, unfinished B] it starts A. Does nothing if no course
     * matches.
     */
    @Subscribe
    fun nextCourse(event: RefreshTodayTaskAutoNextNewCourseEvent) {
        if (!isActivityAlive) return
        if (ListU.notEmpty(courseListTask)) {
            val size = courseListTask.size
            for (i in 0 until size) {
                val course = courseListTask[i]
                if (StringUtils.isNotEmpty(course.courseId) && !course.isFinished) {
                    startCourse(course, false)
                    break
                }
            }
        }
    }

    /**
     * The origin tag depends on whether the word card was clicked. If the identity check allows
     * the course, it opens at once with fromNewId false. Otherwise the lesson is received first
     * and the course opens with fromNewId true, but only in onSuccess; the shown listener handles
     * no failure.
     */
    fun startCourse(taskCourse: TaskCourse, isClickWord: Boolean) {
        var fromClass: String = "main_intelligent_course"
        if (isClickWord) fromClass = "main_intelligent_course_word"
        else fromClass = "main_intelligent_course"

        if (StudentIdentityChecker.canStartCourseFrom(taskCourse, fromClass)) {
            openCourseCheck(taskCourse, false, isClickWord)
        } else {
            LessonReceiver().receiveLesson(activity as BaseActivity, object : LessonReceiver.EmptyReceiveListener() {
                override fun onSuccess() {
                    openCourseCheck(taskCourse, true, isClickWord)
                }
            })
        }
    }

    /**
     * The update flag on CourseCheck is decided by CourseUpdateManager from the id, lastModified
     * and type set just above, so those must be filled in first.
     */
    private fun openCourseCheck(taskCourse: TaskCourse, fromNewId: Boolean, isClickWord: Boolean) {
        var courseType = CourseHelper.getCourseTypeDisplay(taskCourse)
        val courseCheck = CourseCheck()
        courseCheck.courseID = taskCourse.courseId
        courseCheck.lastModified = taskCourse.lastModified
        courseCheck.type = courseType
        courseCheck.isIsUpdated = CourseUpdateManager.getInstance().needsUpdate(courseCheck)

        val game = CourseInfo()
        game.courseID = courseCheck.courseID
        game.name = taskCourse.courseName
        game.type = courseType
        game.cover = taskCourse.cover
        game.diff = taskCourse.difficulty
        game.price = taskCourse.price
        game.isFinish = taskCourse.isFinished
        if (isClickWord)
            game.from = "main_intelligent_course_word"
        else
            game.from = "main_intelligent_course"

        // A direct open decides the micro-text tip. An open after receiving a lesson instead adds
        // the three practice flags below.
        if (!fromNewId) {
            game.isFinish = taskCourse.isFinished
            // For example, finished=true, flagNotes=true and finishedNotes=false give true;
            // finishing the notes turns the tip off.
            val isTip = taskCourse.isFinished && taskCourse.isFlagNotes && !taskCourse.isFinishedNotes
            LogUtils.reportDebug("自主学习  今日任务点击封面是否可以去练习" + isTip)
            game.setShowMicroText(isTip)
        }
        val args = Bundle()
        // CourseCheckActivity reads both objects as JSON strings under "CHECK" and "INFO".
        args.putString("CHECK", GsonU.string(courseCheck))
        args.putString("INFO", GsonU.string(game))
        args.putString("course_origin", taskCourse.origin)
        if (fromNewId) {
            LogUtils.reportDebug("自主学习  今日任务点击封面去练习按钮")
            args.putBoolean("course_go_to_practice", true)
            args.putBoolean("course_go_to_practice_to_connect", false)
            args.putBoolean("course_go_to_practice_still_no_study", true)
        }
        startActivity(CourseCheckActivity::class.java, args)
    }

    /**
     * With a valid class (checked with null) and notifications enabled, it opens the course in
     * practice mode. With notifications off, nothing happens. Without a valid class, a buy dialog
     * is shown instead.
     */
    fun clickToGoPractice(taskCourse: TaskCourse) {
        if (!isActivityAlive) return
        if (StudentIdentityChecker.hasValidClassSv(null)) {
            if (ClassTimeUtils.isNotificationEnabled(activity)) {
                openCourseCheck(taskCourse, true, false)
            }
        } else {
            val context = activity
            MemberUtils.showBuyDialog(
                activity,
                context.getString(R.string.go_bug_new_identity_title),
                context.getString(R.string.go_bug_new_identity_content),
                context.getString(R.string.cancel),
                context.getString(R.string.member_open_go_soon)
            )
        }
    }

    /**
     * Otto delivers events by parameter type, so these handlers can share a name. This one reloads
     * only the language items.
     */
    @Subscribe
    fun onRefreshLearned(event: RefreshTodayTaskNewEvent) {
        if (!isActivityAlive) return
        presenter.loadLanguageItems()
    }

    /**
     * Reloads the report and the language items, but not the course list.
     */
    @Subscribe
    fun refreshProgress(event: IntelligentPersonalCourseEvent) {
        if (!isActivityAlive) return
        presenter.loadReport()
        presenter.loadLanguageItems()
    }

    /**
     * Only the report goal is refreshed when moving to the next course.
     */
    @Subscribe
    fun refreshProgress(event: IntelligentPersonalToNextCourseEvent) {
        if (!isActivityAlive) return
        presenter.loadReport()
    }

    /**
     * Word-card progression also refreshes only the report.
     */
    @Subscribe
    fun refreshProgress(event: WordLearnMoreToNextCourseEvent) {
        if (!isActivityAlive) return
        presenter.loadReport()
    }
}
