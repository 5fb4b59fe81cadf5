/*
 * Declares a presenter and view as bare aliases of NameCallback and SelectionCallback, adding no
 * members.
 */
package app.contract.interact

import app.presenter.NameCallback
import app.ui.contract.SelectionCallback

interface DetailWordBrivoVioContact {
    interface DetailWordPresenter : NameCallback {

    }

    interface DetailWordView : SelectionCallback {

    }
}
