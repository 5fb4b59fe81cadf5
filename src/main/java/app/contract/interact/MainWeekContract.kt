package app.contract.interact

import app.core.speech.EventTracker
import app.core.speech.ErrorView
import cn.selvonia.commons.converter.StringCallback
import com.alvodex.stu.model.MainWeekBean

interface MainWeekContract {
    interface MainWeekPresenter : EventTracker {
        fun loadWeekPlan(weekId: String)
        fun loadCourses(plan: String)
        /**
         * The result arrives through callback; the function itself returns nothing to the caller.
         */
        fun requestWeekData(type: Int, weekId: String, callback: StringCallback)
        fun selectCourse(course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean)
        fun loadWeek()
        fun setRefreshing(refresh: Boolean)
    }

    interface View : ErrorView {
        fun showLoading()
        fun dismissLoading()
        fun showWeekTitle(weekTitle: String)
        /**
         * data is nullable, so views must handle a missing week plan.
         */
        fun showWeekPlan(data: MainWeekBean?)
        fun showEmpty()
        fun showError()
        fun showCourses(courses: List<String>)
    }
}
