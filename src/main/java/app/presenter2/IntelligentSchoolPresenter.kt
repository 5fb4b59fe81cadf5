/*
 * Presenter for the school screen that starts WelfareRepository requests and hands each result to
 * its own subscriber, which holds this presenter and drives the view. Every subscription goes into
 * one lazily created CompositeSubscription, and refresh unsubscribes it to cancel pending
 * requests.
 */
package app.presenter2

import com.alvodex.stu.StudentApplication
import app.api.course.WelfareRepository
import app.contract.BasicIntelligentSchoolContract
import rx.subscriptions.CompositeSubscription

class IntelligentSchoolPresenter(viewInterface: BasicIntelligentSchoolContract.BasicIntelligentSchoolView) : SchoolSeriesPresenter(viewInterface), BasicIntelligentSchoolContract.BasicIntelligentSchoolPresenter {

    val interactors:WelfareRepository by lazy { WelfareRepository() }
    val view:BasicIntelligentSchoolContract.BasicIntelligentSchoolView = viewInterface
    val compositeSubscription:CompositeSubscription by lazy(CompositeSubscriptionProvider2)


    override fun setSchoolFlag(flag:Boolean) {

        // With no network the method returns before the dialog is shown, so no dialog is left
        // open.
        if (!StudentApplication.checkNetwork()) {
            return
        }
        // The same flag goes to QualificationSubscriber, so that subscriber hides the dialog only
        // when one was shown here.
        if(flag){
            view.showLoadingDialog("")
        }

        val subscription = interactors.getReviewQualification().compose(ioTransformer()).subscribe(QualificationSubscriber(this,flag))
        compositeSubscription.add(subscription)
    }


    override fun refresh() {
        compositeSubscription.unsubscribe()
    }

    override fun selectSchool(type: String) {


        val subscription = interactors.clickWelfareTag(type).compose(ioTransformer()).subscribe(FreeReceiveSubscriber(this,type))
        compositeSubscription.add(subscription)
    }

    override fun loadSchool() {
        val subscription = interactors.getWelfareFree().compose(ioTransformer()).subscribe(TagTypeSubscriber2(this))
        compositeSubscription.add(subscription)
    }
}
