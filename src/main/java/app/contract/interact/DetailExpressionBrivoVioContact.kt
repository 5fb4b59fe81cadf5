/*
 * Declares a presenter and view as bare aliases of ShareCallback and SpeechListenerB, adding no
 * members.
 */
package app.contract.interact

import app.presenter.ShareCallback
import app.ui.contract.SpeechListenerB

interface DetailExpressionBrivoVioContact {
    interface DetailExpressionPresenter : ShareCallback

    interface DetailExpressionView : SpeechListenerB
}
