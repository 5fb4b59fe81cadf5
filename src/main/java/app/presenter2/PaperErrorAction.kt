/*
 * Error handler for the paper book detail request: shows a null course list, then passes the error
 * to the view.
 */
package app.presenter2

import rx.functions.Action1

class PaperErrorAction(val presenter: CoursePresenter9) : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        this.presenter.viewInterface.showPaperCourses(null)
        this.presenter.viewInterface.onError2(throwable)
    }

}
