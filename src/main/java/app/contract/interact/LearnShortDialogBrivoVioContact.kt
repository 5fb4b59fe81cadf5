package app.contract.interact

import app.ui.presenter.ShortDialogView
import app.ui.contract.SpeechEvaluateView

interface LearnShortDialogBrivoVioContact {

    interface IView : View2

    interface View2 : SpeechEvaluateView {
    }

    /**
     * Presenter reuses ShortDialogView and View2 reuses SpeechEvaluateView; this contract adds
     * nothing else.
     */
    interface Presenter : ShortDialogView {

    }

}
