/*
 * Presenter for InternationalListContract whose loadChannels does nothing. The view argument is
 * not stored.
 */
package app.presenter2

import app.contract.InternationalListContract
import app.core.speech.BasePresenter

class EmptyCoursePresenter(viewInterface: InternationalListContract.View) : BasePresenter(), InternationalListContract.Presenter {
    override fun loadChannels() {

    }

}
