/*
 * Pairs a presenter and view that declare nothing themselves; all their methods come from
 * MediaListCallback and TableView.
 */
package app.contract.interact

import app.presenter.MediaListCallback
import app.ui.contract.TableView

interface DetailArticleSentenceOneBrivoVioContact {
    interface DetailArticleSentenceOnePresenter : MediaListCallback {

    }

    interface DetailArticleSentenceOneView : TableView {

    }
}
