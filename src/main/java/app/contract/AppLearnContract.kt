/*
 * Pairs an ErrorView-based view for paper-book courses with a NextEvent-based presenter that
 * selects a course and saves course lists under a group.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.PaperBookCourse
import java.util.ArrayList

interface AppLearnContract {
    interface View : ErrorView {
        fun showEmptyState()

        /**
         * paperBookCourses may be null, and this is separate from the no-argument showEmptyState
         * callback.
         */
        fun showPaperBookCourses(paperBookCourses: List<PaperBookCourse>?)

    }

    interface Presenter : NextEvent {
        fun selectCourse(course: String)

        fun saveCourses(courses: ArrayList<String>, group: String)
    }
}
