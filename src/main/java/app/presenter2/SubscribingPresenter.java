package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.api.CatalogApi;
import app.presenter.RefreshView;
import app.ui.contract.CourseCatalogView;

import u.Ua;
import u.l.c_2;

public class SubscribingPresenter extends BasePresenter implements RefreshView {

    public CourseCatalogView view;
    public CatalogApi repository;
    public c_2 subscriptions;

    public SubscribingPresenter(CourseCatalogView view, CatalogApi repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new c_2();
    }

    @Override
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.a();
        }
    }

    @Override
    public void refresh() {
        // With no network, refresh returns silently and the view gets no callback.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // Each subscription is added to subscriptions, which unsubscribe() acts on. The null
        // checks allow subscriptions to have been cleared.
        Ua subscription = repository.getCatalog()
                .a(ioTransformer())
                .b(new CourseCatalogSubscriber(this));
        if (subscriptions != null) {
            subscriptions.a(subscription);
        }
    }

}
