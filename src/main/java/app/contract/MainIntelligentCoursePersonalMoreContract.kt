package app.contract

import app.presenter.ErrorView
import app.util.EventTracker
import com.alvodex.stu.model.TaskCourse

interface MainIntelligentCoursePersonalMoreContract {

    interface View : ErrorView {

        fun showMoreCourses(courses: List<TaskCourse>)

        fun hideLoading()

    }

    interface Presenter : EventTracker {

        fun loadMoreCourses()

        /**
         * Lets the caller set the refreshing flag on the presenter directly.
         */
        fun setRefreshing(value: Boolean)

    }

}
