/*
 * For listening fill-blank items, the presenter receives the question list directly rather than
 * fetching it. The view shows the questions, an answer result string and a progress ratio.
 */
package app.contract

import com.alvodex.stu.model.oral.OralListenFB

interface OralListenFillBlankContract {

    interface View2 {
        fun showQuestions(questions: List<OralListenFB.ListeningQuestions>)

        fun showAnswerResult(result: String)

        fun showProgress(ratio: Float)
    }

    interface Presenter {

        fun loadQuestions(questions: List<OralListenFB.ListeningQuestions>)

    }
}
