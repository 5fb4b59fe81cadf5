/*
 * Loads a single language detail item for a LanguageListView with RxJava. The request runs through
 * ioTransformer and LanguageDetailSubscriber receives the result. Its Subscription is kept in a
 * CompositeSubscription that detachView clears.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.LanguageService;
import app.core.speech.BasePresenter;
import app.presenter.ReviewStateView;
import app.ui.contract.LanguageListView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionPresenter extends BasePresenter implements ReviewStateView {
    public LanguageListView view;
    public LanguageService repository;
    public CompositeSubscription subscriptions;

    public SubscriptionPresenter(LanguageListView view, LanguageService repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void loadLanguageList() {
        // Without a network the method returns before showing a loading dialog, so no request
        // starts and the view gets no callback.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        Subscription subscription = repository.loadLanguageSingleItemDetail()
                .compose(ioTransformer())
                .subscribe(new LanguageDetailSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // clear unsubscribes the pending requests but keeps the composite usable, so a later
            // loadLanguageList can still add to it.
            subscriptions.clear();
        }
    }
}
