/*
 * Presenter that joins SpeechEvaluatorProxy, built from the view and VoiceEngineHelper's default
 * engine, to the one-sentence presenter contract; the same view object is kept in oneSentenceView,
 * assigned once in init.
 */
package app.core.presenter

import app.base.presenter.SpeechEvaluatorProxy
import app.contract.interact.DetailArticleDialogOneSentenceBrivoVioContact
import app.util.VoiceEngineHelper

class SchedulePresenter(viewInterface: DetailArticleDialogOneSentenceBrivoVioContact.DetailArticleDialogOneSentenceView) : SpeechEvaluatorProxy(viewInterface, VoiceEngineHelper.getDefaultEngine()), DetailArticleDialogOneSentenceBrivoVioContact.DetailArticleDialogOneSentencePresenter {

    val oneSentenceView: DetailArticleDialogOneSentenceBrivoVioContact.DetailArticleDialogOneSentenceView


    init {
        this.oneSentenceView = viewInterface
    }

}
