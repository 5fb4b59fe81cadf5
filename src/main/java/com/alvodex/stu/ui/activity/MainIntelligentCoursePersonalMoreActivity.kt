package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.ui.commons.BaseActivity
import app.adapter.TaskCourseAdapter
import app.config.CourseUpdateManager
import app.contract.MainIntelligentCoursePersonalMoreContract
import app.di.component.AppComponent
import app.presenter2.TodayTaskPresenter2
import app.ui.callback.MainPersonalMoreOptionTask
import app.ui.callback.PersonalMoreItemClickListener
import app.util.CourseHelper
import app.util.LessonReceiver
import app.util.StudentIdentityChecker
import kotlinx.android.synthetic.main.aty_knowledge_list_new.*

/**
 * 自主学习 - 今日培优课 更多
 */
class MainIntelligentCoursePersonalMoreActivity : BaseActivity(), MainIntelligentCoursePersonalMoreContract.View {

    val presenter: TodayTaskPresenter2 by lazy { TodayTaskPresenter2(this) }
    val courseAdapter: TaskCourseAdapter by lazy { TaskCourseAdapter(this) }
    var recommend = false

    override fun setView(): Int = R.layout.aty_knowledge_list_new

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
        recommend = bundle?.getBoolean("PARAM_RECOMMEND", false) ?: false
    }

    override fun initView() {
        ervList.setLayoutManager(LinearLayoutManager(this))
        ervList.setAdapter(courseAdapter)
        courseAdapter.setOnItemClickListener(PersonalMoreItemClickListener(this))
        showLoadingDialog("")
        presenter.setRefreshing(recommend)
    }

    override fun setListener() {
    }

    override fun showMoreCourses(courses: List<TaskCourse>) {
        if (!isActivityAlive()) return
        hideLoadingDialog()
        courseAdapter.clear()
        courseAdapter.addAll(courses)
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * 身份不够时先领取学练课，领取结果由MainPersonalMoreOptionTask处理
     */
    fun openCourse(course: TaskCourse) {
        if (StudentIdentityChecker.canStartCourseFrom(course, "main_intelligent_course")) {
            enterCourse(course, false)
        } else {
            LessonReceiver().receiveLesson(this, MainPersonalMoreOptionTask(this, course))
        }
    }

    fun enterCourse(course: TaskCourse, fromNewId: Boolean) {
        val courseType = CourseHelper.getCourseTypeDisplay(course)
        val check = CourseCheck()
        check.courseID = course.courseId
        check.lastModified = course.lastModified
        check.type = courseType
        check.isIsUpdated = CourseUpdateManager.getInstance().needsUpdate(check)
        val info = CourseInfo()
        info.courseID = check.courseID
        info.name = course.courseName
        info.type = courseType
        info.cover = course.cover
        info.diff = course.difficulty
        info.price = course.price
        info.isFinish = course.isFinished
        info.from = "main_intelligent_course"
        val args = Bundle()
        args.putString("CHECK", GsonU.string(check))
        args.putString("INFO", GsonU.string(info))
        args.putString("course_origin", course.origin)
        if (fromNewId) {
            args.putBoolean("course_go_to_practice", true)
            args.putBoolean("course_go_to_practice_to_connect", false)
            args.putBoolean("course_go_to_practice_still_no_study", true)
        }
        startActivity(CourseCheckActivity::class.java, args)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.loadMoreCourses()
    }
}
