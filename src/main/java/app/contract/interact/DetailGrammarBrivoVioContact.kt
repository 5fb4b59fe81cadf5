/*
 * Declares a presenter and view as bare aliases of ReviewCallback and SpeechListenerD, adding no
 * members.
 */
package app.contract.interact

import app.presenter.ReviewCallback
import app.ui.contract.SpeechListenerD

interface DetailGrammarBrivoVioContact {
    interface DetailGrammarPresenter : ReviewCallback

    interface DetailGrammarView : SpeechListenerD
}
