/*
 * Presenter for foreign sync courses that loads the course plan through a lazily built
 * ServiceFactory with a CoursePlanCallback. cancelRequests clears the lazily created subscription
 * container.
 */
package app.presenter2

import app.contract.MainForeignSyncCourseContract

class ForeignSyncCoursePresenter(val view: MainForeignSyncCourseContract.View) : SchoolSeriesPresenter(view) , MainForeignSyncCourseContract.Presenter{
    private val interactors by lazy {ServiceFactory()}
    private val compositeSubscription by lazy {CompositeSubscriptionFactory4()}

    override fun loadCourses() {
        interactors.loadCoursePlan(CoursePlanCallback(this))
    }

    override fun cancelRequests() {
        compositeSubscription.clear()
    }
}
