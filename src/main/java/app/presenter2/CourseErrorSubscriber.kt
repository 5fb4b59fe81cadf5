/*
 * On an error, shows a null paper-course list and then passes the throwable to the
 * CoursePresenter9 view.
 */
package app.presenter2

import rx.functions.Action1

class CourseErrorSubscriber(val presenter: CoursePresenter9) : Action1<Throwable> {
    override fun call(t: Throwable?) {
        presenter.viewInterface.showPaperCourses(null)
        presenter.viewInterface.onError2(t)
    }

}
