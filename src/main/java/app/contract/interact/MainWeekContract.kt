/*
 * The presenter loads a week plan by id, courses by grading, and per-section week data, selects a
 * course and toggles refresh for history. The view shows the bean and can start learning or
 * caching, retry, download a course list, or stop with a message.
 */
package app.contract.interact

import app.core.speech.EventTracker
import app.core.speech.ErrorView
import cn.selvonia.commons.converter.StringCallback
import com.alvodex.stu.model.MainWeekBean

interface MainWeekContract {
    interface MainWeekPresenter : EventTracker {
        fun loadWeekPlan(planId: String)
        fun loadCourses(grading: String)
        /**
         * Delivers its result through the passed StringCallback rather than a return value.
         */
        fun requestWeekData(section: Int, courseId: String, callback: StringCallback)
        fun selectCourse(course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean)
        fun loadWeek()
        fun setRefreshing(isHistory: Boolean)
    }

    interface View : ErrorView {
        fun retry()
        fun startCacheCourse()
        fun stopAndExist(string: String)
        /**
         * The bean may be null, so a view has to handle missing week data.
         */
        fun showData(bean: MainWeekBean?)
        fun gradingSuccess()
        fun startLearning()
        fun download(courseMap: MutableList<String>)
    }
}
