/*
 * Declares a presenter and view that add no members beyond ReviewStateBaseView and TeacherView.
 */
package app.contract.interact

import app.presenter.ReviewStateBaseView
import app.ui.contract.TeacherView

interface LearnAIQuestionKnowledgeBrivoVioContact {
    interface LearnAIQuestionKnowledgePresenter : ReviewStateBaseView

    interface LearnAIQuestionKnowledgeView : TeacherView
}
