/*
 * On a list-loading error, reports the throwable, passes it to onError2 and shows a null tutor
 * list.
 */
package app.presenter2

import app.log.CrashReporter
import rx.functions.Action1

class ListLoadErrorAction( val presenter: MainIntelligentCoursePresenter) : Action1<Throwable> {
    override fun call(e: Throwable?) {
        CrashReporter.reportException(e)
        presenter.view.onError2(e)
        presenter.view.showTutorNatural(null)
    }
}
