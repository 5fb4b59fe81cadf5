/*
 * Serves textbook knowledge requests for the view. Each request runs through ioTransformer, and
 * its subscription goes into one lazily created CompositeSubscription that refresh clears to
 * cancel work in flight. Results and errors go to separate action objects that drive the view; the
 * CompositeSubscription and the repository are both built on first use.
 */
package app.presenter2

import app.api.course.TeachingMaterialRepository
import app.contract.TeachingMaterialKnowledgeContract
import app.core.speech.BasePresenter
import rx.Observable
import rx.subscriptions.CompositeSubscription

class TeachingMaterialPresenter2(val view: TeachingMaterialKnowledgeContract.View) : BasePresenter(), TeachingMaterialKnowledgeContract.Presenter {
    val compositeSubscription: CompositeSubscription by lazy(CompositeSubscriptionMaker)
    val interactor: TeachingMaterialRepository by lazy(InteractorFactory2)

    override fun selectKnowledge(knowledgeId: Long) {
        // KnowledgeHttpErrorAction2 runs first through doOnError, and the same error then still
        // reaches KnowledgeErrorAction2. So a single failure is logged and reported by both.
        compositeSubscription.add(
            interactor.requestKnowledgeV22(knowledgeId)
                .doOnError(KnowledgeHttpErrorAction2)
                .compose(ioTransformer())
                .subscribe(TeachingMaterialKnowledgeConsumer(this),KnowledgeErrorAction2)
        )
    }

    override fun refresh() {
        // Cancels the current requests; the CompositeSubscription stays usable, so later
        // requests still run.
        compositeSubscription.clear()
    }

    override fun loadData() {
        view.showLoadingDialog("")
        // The member-info result and its error are handed to MemberInfoAction and
        // MemberInfoErrorAction, each given this presenter.
        compositeSubscription.add(interactor.getNewMemberInfo().compose(ioTransformer()).subscribe(MemberInfoAction(this), MemberInfoErrorAction(this)))
    }

    override fun loadKnowledge(bookType: Long,
                               isVersionDefault: Boolean) {
        // Each source has its own onErrorResumeNext handler, and the subscription gives no
        // separate error action. Zip emits only once both sources have produced an item, and
        // BooksUnitFreeFactory combines that pair.
        compositeSubscription.add(
            Observable.zip(
                interactor.getTextBookFree().onErrorResumeNext(ErrorToEmptyFunction),
                interactor.getKnowledgeBook2(bookType, isVersionDefault).onErrorResumeNext(KnowledgeCategoryFallback),
                BooksUnitFreeFactory).compose(ioTransformer())
                .subscribe(BooksUnitFreeSubscriber(this))
        )
    }
}
