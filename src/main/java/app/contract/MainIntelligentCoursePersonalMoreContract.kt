/*
 * Describes a paged course list. The presenter loads more task courses and sets a refreshing flag,
 * and the view shows the courses and hides loading.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.TaskCourse

interface MainIntelligentCoursePersonalMoreContract {

    interface View : ErrorView {

        fun showMoreCourses(courses: List<TaskCourse>)

        fun hideLoading()

    }

    interface Presenter : EventTracker {

        fun loadMoreCourses()

        fun setRefreshing(value: Boolean)

    }

}
