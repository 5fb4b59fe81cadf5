/*
 * The presenter loads a special course from a numeric book version id and a string book id and can
 * cancel requests; the view shows the possibly null result.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.SpecialCourseDetailBean

interface SpecialCourseContract {

    interface View : ErrorView {

        fun showSpecialCourse(course: SpecialCourseDetailBean?)

    }

    interface Presenter : EventTracker {

        /**
         * bookVersionId is a Long here, while other contracts pass it as a String.
         */
        fun loadSpecialCourse(bookVersionId: Long, currentBookId: String)

        fun cancelRequests()

    }

}
