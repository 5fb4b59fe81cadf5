/*
 * Groups a view and presenter that declare no members and inherit everything from SpeechListener
 * and SpeechEvaluator.
 */
package app.contract.interact

import app.base.presenter.SpeechEvaluator
import app.ui.contract.SpeechListener

interface DetailArticleDialogOneSentenceBrivoVioContact {
    interface DetailArticleDialogOneSentenceView : SpeechListener {

    }

    interface DetailArticleDialogOneSentencePresenter : SpeechEvaluator {

    }
}
