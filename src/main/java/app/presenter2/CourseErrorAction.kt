/*
 * Lesson-load error handler: it reports the throwable, then shows the view's empty language state.
 */
package app.presenter2

import app.log.CrashReporter
import rx.functions.Action1

class CourseErrorAction(private val presenter: LessonPresenter) : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        CrashReporter.reportException(throwable)
        presenter.viewInterface.showLanguageEmpty()
    }
}
