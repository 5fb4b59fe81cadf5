/*
 * Declares a presenter and view that add no members beyond ReviewStateView2 and WorkView.
 */
package app.contract.interact

import app.presenter.ReviewStateView2
import app.ui.contract.WorkView

interface LearnAIQuestionKnowledgeVideoBrivoVioContact {
    interface LearnAIQuestionKnowledgeVideoPresenter : ReviewStateView2

    interface LearnAIQuestionKnowledgeVideoView : WorkView
}
