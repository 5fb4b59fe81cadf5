/*
 * Rx subscriber that sends a FamousClassBean result to the presenter's view, showing either the
 * full data or the default display.
 */
package app.presenter2

import com.alvodex.stu.model.FamousClassBean
import rx.Subscriber

class FamousClassSubscriber(val presenter : FamousCoursePresenter) : Subscriber<FamousClassBean>() {
    override fun onNext(t: FamousClassBean?) {
        // A null bean or a systemTime of 0 counts as no data and falls back to the default
        // display.
        if (t != null && t.systemTime != 0L) {
            presenter.view.displayAllData(t)
        }
        else {
            presenter.view.displayDefault()
        }
    }

    /**
     * On error, shows the default display first and then reports the error.
     */
    override fun onError(e: Throwable) {
        presenter.view.displayDefault()
        presenter.view.onError2(e)
    }

    override fun onCompleted() {
    }
}
