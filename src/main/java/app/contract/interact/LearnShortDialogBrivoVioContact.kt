package app.contract.interact

import app.ui.presenter.ShortDialogView
import app.ui.contract.SpeechEvaluateView

interface LearnShortDialogBrivoVioContact {

    interface View : SpeechEvaluateView {
    }

    /**
     * Presenter reuses ShortDialogView and View reuses SpeechEvaluateView; this contract adds
     * nothing else.
     */
    interface Presenter : ShortDialogView {

    }

}
