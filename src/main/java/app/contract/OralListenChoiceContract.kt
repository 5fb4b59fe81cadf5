/*
 * For a listening multiple-choice item, the view shows a question and a progress ratio, and the
 * presenter checks an answer string.
 */
package app.contract

import com.alvodex.stu.model.oral.OralListenMc

interface OralListenChoiceContract {
    interface View2 {
        fun showListenQuestion(question: OralListenMc)

        fun showProgress(ratio: Float)
    }

    interface Presenter {
        fun checkAnswer(result: String)
    }
}
