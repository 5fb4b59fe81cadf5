package app.core.presenter

import rx.functions.Action1

internal class TimetableErrorAction(val presenter: BrivoVioOnlineCoursePresenterImpl) : Action1<Throwable> {
    override fun call(t: Throwable) {
        presenter.view.onError2(t)
        presenter.view.showScheduleCourse(null)
    }
}
