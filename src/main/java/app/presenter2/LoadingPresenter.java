/*
 * Loads review qualification on demand and cancels it. onToggleState returns at once when
 * StudentApplication reports no network; otherwise it shows a loading dialog only when top is
 * true, fetches through the repository and hands the result and top to
 * ReviewQualificationObserver. onToggle clears the kept subscriptions, unsubscribing any fetch
 * still pending while leaving the composite open for the next fetch.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.ui.contract.ReviewView2;
import app.presenter.ToggleCallback;
import app.api.ReviewQualificationApi;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoadingPresenter extends BasePresenter implements ToggleCallback {

    public ReviewQualificationApi repository;
    public ReviewView2 view;
    public CompositeSubscription subscriptions;


    public LoadingPresenter(ReviewView2 view, ReviewQualificationApi repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }


    @Override
    public void onToggleState(boolean top) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        if (top) {
            view.showLoadingDialog("");
        }

        Subscription subscription = repository.fetchQualification().compose(ioTransformer()).subscribe(new ReviewQualificationObserver(this, top));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onToggle() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

}
