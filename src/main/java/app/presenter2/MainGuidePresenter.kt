/*
 * Presenter for the guide screen that submits the chosen grades and tracks the resulting request
 * so it can be cancelled.
 */
package app.presenter2

import app.api.course.StudyCourseApi
import app.contract.MainGuideIntelligentCourseContract
import app.core.speech.BasePresenter
import rx.subscriptions.CompositeSubscription

class MainGuidePresenter(val view: MainGuideIntelligentCourseContract.View) :
        BasePresenter(),MainGuideIntelligentCourseContract.Presenter{
    /**
     * Both fields are created on first use through the shared provider functions.
     */
    val interactors: StudyCourseApi by lazy(interactorProvider)
    val compositeSubscription: CompositeSubscription by lazy(compositeProvider)

    override fun cancelRequests() {
        // clear() unsubscribes every tracked request but keeps the composite usable for later
        // submissions.
        compositeSubscription.clear()
    }

    override fun submitWords(grade: ArrayList<String>) {
        // Errors are first replaced by the fallback stream, then the chain runs through the IO
        // transformer; results and any remaining errors go to the two callbacks.
        val s= interactors.getAdvancedPageSummary(grade)
                .onErrorResumeNext(IntelligentCourseErrorFallback)
                .compose(ioTransformer())
                .subscribe(CourseContentResultConsumer(this),
                        IntelligentCourseLoadErrorCallback (this))
        // Adding the subscription is what lets cancelRequests stop it.
        compositeSubscription.add(s)

    }
}
