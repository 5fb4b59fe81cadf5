/*
 * Declares a view and presenter as bare aliases of OptionsView and WordListCallback, adding no
 * members.
 */
package app.contract.interact

import app.presenter.WordListCallback
import app.ui.contract.OptionsView

interface DetailSentenceBrivoVioContact {
    interface DetailSentenceView : OptionsView {

    }

    interface DetailSentencePresenter : WordListCallback {

    }
}
