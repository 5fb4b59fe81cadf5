package app.core.presenter

import rx.functions.Action1

internal class IntelligentWordCourseErrorAction(val presenter: BrivoVioOnlineCoursePresenterImpl) : Action1<Throwable> {
    override fun call(t: Throwable) {
        presenter.view.showWordData(null)
    }
}
