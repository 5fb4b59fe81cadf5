/*
 * Presenter for word courses that starts each request from the lazily built interactors, composes
 * it with ioTransformer and subscribes a dedicated subscriber that reports back to view. Every Rx
 * subscription is added to compositeSubscription so cancelRequests can drop it;
 * submitWordsWithOption uses a callback instead and is not tracked there. deleteWord posts a tag,
 * and its subscriber then calls loadMore, whose subscriber sets the switch state.
 */
package app.presenter2

import app.contract.IntelligentWordAllContract
import app.core.speech.BasePresenter

class IntelligentWordPresenter(val view : IntelligentWordAllContract.View) : BasePresenter() , IntelligentWordAllContract.Presenter{
    /**
     * Both fields take an object as the lazy initializer, so each is created on first access and
     * reused after that.
     */
    val interactors by lazy (InteractorProvider2)
    val compositeSubscription by lazy(SubscriptionListFactory)


    override fun loadData() {
        val ua = interactors.getTextWordCourse()
                .compose(ioTransformer())
                .subscribe(TextBookSummarySubscriber(this))
        compositeSubscription.add(ua)
    }


    override fun queryWord(grade : String) {
        val ua = interactors.getWordByGrade2(grade)
                .compose(ioTransformer())
                .subscribe(NamedWordListSubscriber(this, grade))
        compositeSubscription.add(ua)
    }


    override fun selectAll() {
        val ua = interactors.getWordBookShelf()
                .compose(ioTransformer())
                .subscribe(WordBookShelfSubscriber(this))
        compositeSubscription.add(ua)
    }


    override fun cancelRequests() {
        compositeSubscription.clear()
    }


    override fun deleteWord(type: String) {
        val ua = interactors.postWelfareClickTag(type)
                .compose(ioTransformer())
                .subscribe(FreeClaimReportSubscriber(this,type))
        compositeSubscription.add(ua)
    }

    override fun loadMore() {
        val ua=interactors.getWelfareFree()
                .compose(ioTransformer())
                .subscribe(TagTypeSubscriber3(this))
        compositeSubscription.add(ua)
    }

   override fun submitWordsWithOption(grade: java.util.ArrayList<String>, courseType: String, refreshOnSuccess: Boolean) {
        interactors.postCourseStatus(grade,courseType,ReportCallback4(this, refreshOnSuccess))
   }


    override fun submitWords(grade:ArrayList<String>){
        val ua = interactors.getAdvancedPageSummary(grade)
                .onErrorResumeNext(IntelligentCourseRetryMapper)
                .compose(ioTransformer())
                .subscribe(IntelligentCourseBeanSubscriber(this),IntelligentCourseDataErrorSubscriber(this))
        compositeSubscription.add(ua)
    }
}
