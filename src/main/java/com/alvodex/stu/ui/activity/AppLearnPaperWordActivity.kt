package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.ui.commons.BaseActivity
import app.adapter.IntelligentPaperCourseAdapter
import app.config.CourseUpdateManager
import app.di.AuthModule
import app.di.component.AppComponent
import app.di.component.AppLearnPaperInjector
import app.presenter.LessonCallback
import app.ui.callback.PaperWordItemClickListener
import app.ui.contract.IntelligentPaperCourseView
import app.util.CourseHelper
import kotlinx.android.synthetic.main.aty_knowledge_list_new.*

/**
 * 智能单词课表
 */
class AppLearnPaperWordActivity : BaseActivity(), IntelligentPaperCourseView {

    lateinit var presenter: LessonCallback
    lateinit var adapter: IntelligentPaperCourseAdapter

    companion object {
        /**
         * 进入课程页面，课程页面再做检测
         */
        @JvmStatic
        fun startCourse(activity: BaseActivity, course: IntelligentPaperCourse) {
            val type = CourseHelper.getCourseTypeDisplay(course)
            val check = CourseCheck()
            check.courseID = course.courseId
            check.type = type
            if (StringUtils.equals(course.paperType, "WORD") || StringUtils.equals(course.paperType, "KNOWLEDGE")) {
                check.courseType = "FOUR_SESSIONS"
            }
            check.isUpdated = CourseUpdateManager.getInstance().needsUpdate(check)
            val info = CourseInfo()
            info.courseID = course.courseId
            info.name = if (StringUtils.isNotEmpty(course.paperName)) course.paperName else course.courseName
            info.type = type
            info.cover = if (StringUtils.isNotEmpty(course.paperCover)) course.paperCover else course.cover
            info.diff = course.difficulty
            info.price = course.price
            info.finish = course.finished
            info.from = "global_course_paper"
            info.paperType = course.paperType
            val args = Bundle()
            args.putString("CHECK", GsonU.string(check))
            args.putString("INFO", GsonU.string(info))
            args.putBoolean("intelligent_course_is_real", course.is_paper)
            args.putBoolean("intelligent_course_is_from_online_word", true)
            activity.startActivity(CourseStartDetailActivity::class.java, args)
        }
    }

    fun getCourseAdapter(): IntelligentPaperCourseAdapter = adapter

    override fun setView(): Int = R.layout.aty_knowledge_list_new

    override fun setupComponent(appComponent: AppComponent?) {
        AppLearnPaperInjector.newBuilder().setAppComponent(appComponent).setAppModule(AuthModule(this)).build().inject(this)
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun initView() {
        adapter = IntelligentPaperCourseAdapter(this, null)
        adapter.setOnItemClickListener(PaperWordItemClickListener(this))
        ervList.setLayoutManager(LinearLayoutManager(this))
        ervList.setAdapter(adapter)
        showLoadingDialog("")
        presenter.onProgress(1, 20)
    }

    override fun setListener() {
    }

    override fun showPaperCourses(papers: List<IntelligentPaperCourse>?) {
        if (!isActivityAlive()) return
        hideLoadingDialog()
        adapter.clear()
        if (papers != null) adapter.addAll(papers)
    }

    override fun onDestroy() {
        presenter.onFinished()
        super.onDestroy()
    }
}
