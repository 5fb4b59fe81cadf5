/*
 * Presenter for the intelligent course list screen. It loads a resource video and new member info
 * through ResourceRepository as Rx streams, keeping both subscriptions in compositeSubscription.
 * It also starts a course lookup by code through a callback, which is not held in
 * compositeSubscription.
 */
package app.presenter2

import app.api.course.ResourceRepository
import app.core.speech.BasePresenter
import app.contract.IntelligentCourseListContract
import com.alvodex.stu.StudentApplication
import rx.subscriptions.CompositeSubscription

class AdvanceIntelligentPresenter(viewInterface: IntelligentCourseListContract.View) : BasePresenter(), IntelligentCourseListContract.Presenter {
    override fun loadFirstPage() {
        // ResourceVideoSubscriber passes the video to view.showVideo, or passes null on error.
        val sub = interactors.getResourceVideo().compose(ioTransformer()).subscribe(ResourceVideoSubscriber(this))
        compositeSubscription.add(sub)
    }

    private val interactors: ResourceRepository by lazy {
        ResourceRepository()
    }

    val view: IntelligentCourseListContract.View = viewInterface
    override fun selectCourse(courseCode: String) {
        // With no network the call returns quietly, before any loading dialog is opened.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        view.showLoadingDialog("获取课程信息，请稍后...")

        interactors.scanCourseQrCode(courseCode, ScanCourseCallback(this))
    }

    override fun refresh() {
        // clear unsubscribes every held stream but leaves the composite usable, so later load
        // calls can still add to it.
        compositeSubscription.clear()
    }

    override fun loadData() {
        val sub = interactors.getNewMemberInfo().compose(ioTransformer()).subscribe(StudentIdentityHandler(this), StudentInfoErrorHandler(this))
        compositeSubscription.add(sub)
    }

    val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }

}
