/*
 * Result review contract. The presenter loads courses by result id, loads status by detail id,
 * loads a detail by both ids, and submits answers with a result id. The view shows empty, retry,
 * course lists and error messages.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.IntelligentCourseList
import java.util.ArrayList

interface ResultReviewContract {

    interface View : ErrorView {

        fun showEmpty()

        fun showRetry()

        /**
         * Both course list methods take the same nullable IntelligentCourseList type.
         */
        fun showIntelligentCourses(intelligentCourseList: IntelligentCourseList?)

        fun showCourseList(intelligentCourseList: IntelligentCourseList?)

        fun showErrorMessage(content: String?)

    }

    interface Presenter : EventTracker {

        fun loadIntelligentCourses(resultId: String)

        fun loadStatus(detailId: String)

        /**
         * Needs both ids, with resultId first and detailId second.
         */
        fun loadResultDetail(resultId: String, detailId: String)

        fun submitAnswers(answers: ArrayList<String>, resultId: String)

    }

}
