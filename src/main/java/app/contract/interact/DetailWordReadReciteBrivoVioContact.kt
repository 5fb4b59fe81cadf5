/*
 * Declares a presenter and view as bare aliases of CoinCallback and SheetView, adding no members.
 */
package app.contract.interact

import app.presenter.CoinCallback
import app.ui.contract.SheetView

interface DetailWordReadReciteBrivoVioContact {
    interface DetailWordRecitePresenter : CoinCallback {

    }

    interface DetailWordReadReciteView : SheetView {

    }
}
