/*
 * Ignores the content of the emitted string and tells the presenter to hide the refresh indicator.
 */
package app.presenter2

import rx.functions.Action1

class ReloadAction(val presenter: SchoolSeriesPresenter) : Action1<String> {
    override fun call(t: String) {
        this.presenter.hideRefresh()
    }
}
