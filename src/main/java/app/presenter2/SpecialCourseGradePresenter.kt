/*
 * Hands special-course uploads and loads to a ForeignSyncInteractor. Upload results go to
 * SpecialCourseGradeCallback2 and load results go to SpecialCourseGradeCallback, each given this
 * presenter so it can reach the view.
 */
package app.presenter2

import app.api.ForeignSyncInteractor
import app.contract.SyncSpecialContract
import rx.subscriptions.CompositeSubscription

class SpecialCourseGradePresenter(val view: SyncSpecialContract.View) : SchoolSeriesPresenter(view), SyncSpecialContract.SyncSpecialPresenter {
    /**
     * The lazy delegate calls the factory's invoke on first use, so each presenter instance builds
     * its own interactor exactly once.
     */
    private val interactors: ForeignSyncInteractor by lazy(SpecialCourseGradeInteractorFactory)//传参调用invoke()
    private val compositeSubscription: CompositeSubscription by lazy(CompositeSubscriptionFactory)

    override fun startSync() {
        // Unlike clear, unsubscribe leaves this CompositeSubscription closed for good, so anything
        // added to it later is unsubscribed at once. Being lazy, the first call creates it and
        // then closes it.
        compositeSubscription.unsubscribe()
    }

    override fun uploadSpecialCourse(grading: String, type: String) {
        interactors.uploadSpecialCourse(grading, type, SpecialCourseGradeCallback2(this))//传入this：当前Presenter
    }

    override fun loadSpecialCourse(type: String) {
        interactors.loadSpecialCourse(type, SpecialCourseGradeCallback(this))
    }
}
