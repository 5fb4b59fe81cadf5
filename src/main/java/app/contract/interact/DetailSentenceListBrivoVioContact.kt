/*
 * Pairs a presenter and view that declare nothing of their own, inheriting all members from
 * MediaListCallback and TableView.
 */
package app.contract.interact

import app.presenter.MediaListCallback
import app.ui.contract.TableView

interface DetailSentenceListBrivoVioContact {
    interface DetailSentenceListPresenter : MediaListCallback {

    }

    interface DetailSentenceListView : TableView {

    }
}
