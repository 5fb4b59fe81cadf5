/*
 * Declares only a presenter, which adds nothing to EmptyCallback; no view is paired.
 */
package app.contract.interact

import app.presenter.EmptyCallback

interface DetailLongDialogBrivoVioContact {
    interface DetailLongDialogPresenter : EmptyCallback {

    }
}
