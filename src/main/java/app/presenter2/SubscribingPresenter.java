/*
 * Presenter for the course catalog view. Each refresh requests the old catalog list through
 * CatalogApi, applies the presenter's io transformer and sends results to a
 * CourseCatalogSubscriber. Every subscription is kept in one composite so that unsubscribe can
 * cancel them all together.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.api.CatalogApi;
import app.presenter.RefreshView;
import app.ui.contract.CourseCatalogView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscribingPresenter extends BasePresenter implements RefreshView {

    public CourseCatalogView view;
    public CatalogApi repository;
    public CompositeSubscription subscriptions;

    public SubscribingPresenter(CourseCatalogView view, CatalogApi repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear cancels the current requests but keeps the composite usable. After
            // unsubscribe, by contrast, any subscription added to it would be cancelled at once.
            subscriptions.clear();
        }
    }

    @Override
    public void refresh() {
        // With no network, refresh returns without making a request and without any view feedback.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscription = repository.getOldCatalogList2()
                .compose(ioTransformer())
                .subscribe(new CourseCatalogSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

}
