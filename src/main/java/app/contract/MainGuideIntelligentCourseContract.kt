/*
 * The view shows an intelligent course, a loading state and an error state; the presenter submits
 * words and cancels requests.
 */
package app.contract

import app.core.speech.ErrorView
import com.alvodex.stu.model.IntelligentCourseBean
import java.util.ArrayList

interface MainGuideIntelligentCourseContract {

    interface View: ErrorView {

        fun showIntelligentCourse(course: IntelligentCourseBean)

        fun showLoading()
        /**
         * Takes no arguments, alongside whatever ErrorView itself declares.
         */
        fun showError()

    }

    interface Presenter {

        fun cancelRequests()

        fun submitWords(words: ArrayList<String>)

    }

}
