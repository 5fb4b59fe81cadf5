/*
 * View inherits everything through View2, which extends VideoQuestionView; Presenter extends
 * QuestionAnswerView; nothing new is declared.
 */
package app.contract.interact

import app.presenter.QuestionAnswerView
import app.ui.contract.VideoQuestionView

interface LearnVideoDialogBrivoVioContact {

    interface View : View2

    interface View2 : VideoQuestionView {
    }

    interface Presenter : QuestionAnswerView {

    }

}
