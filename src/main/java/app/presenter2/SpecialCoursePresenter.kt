/*
 * Presenter for the special course screen. Its interactor and composite are built lazily from the
 * shared supplier lambdas on first access. loadSpecialCourse opens a loading dialog and requests
 * details through a callback, which SpecialCourseDetailCallback closes.
 */
package app.presenter2

import app.api.ForeignSyncInteractor
import app.contract.SpecialCourseContract
import app.core.speech.BasePresenter
import com.alvodex.stu.R
import rx.subscriptions.CompositeSubscription

class SpecialCoursePresenter(viewInterface: SpecialCourseContract.View): BasePresenter(),SpecialCourseContract.Presenter {
    val interactor:ForeignSyncInteractor by lazy(foreignSyncInteractorSupplier)
    val compositeSubscription: CompositeSubscription by lazy(compositeSubscriptionSupplier)
    val view = viewInterface
    /**
     * Only Rx subscriptions held in the composite are cancelled. The detail request below uses a
     * callback and is not added to it.
     */
    override fun cancelRequests() {
        compositeSubscription.clear()
    }

    override fun loadSpecialCourse(categoryId: Long,type:String) {

        view.showLoadingDialog(R.string.loading)
        interactor.fetchSpecialCourseDetail(type,categoryId, SpecialCourseDetailCallback(this))

    }
}
