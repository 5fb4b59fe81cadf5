/*
 * Declares a presenter and view as bare aliases of QuestionCallback and AnswerMapView, adding no
 * members.
 */
package app.contract.interact

import app.presenter.QuestionCallback
import app.ui.contract.AnswerMapView

interface DetailQuestionBrivoVioContact {
    interface DetailQuestionPresenter : QuestionCallback

    interface DetailQuestionView : AnswerMapView
}
