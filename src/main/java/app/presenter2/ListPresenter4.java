/*
 * Loads a catalog's history through CatalogHistoryRepository and shows it on a CatalogHistoryView.
 * Each request is an Rx subscription run through the base presenter's ioTransformer and kept in a
 * CompositeSubscription. onDestroy clears that composite, unsubscribing any pending loads so their
 * results are no longer delivered.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.presenter.StatusView;
import app.ui.contract.CatalogHistoryView;
import app.api.CatalogHistoryRepository;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ListPresenter4 extends BasePresenter implements StatusView{

    private CatalogHistoryView view;
    private CatalogHistoryRepository repository;
    /**
     * Holds every loadHistory subscription until onDestroy; clear() unsubscribes them but leaves
     * the composite usable for later adds.
     */
    private CompositeSubscription subscriptions;

    public ListPresenter4(CatalogHistoryView view, CatalogHistoryRepository repository) {
        this.view = view;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        if (subscriptions!=null){
            subscriptions.clear();
        }
    }

    @Override
    public void loadHistory(long catalogId) {
        // Offline, a tip is shown and no loading dialog is opened, so there is nothing to hide
        // later.
        if (!StudentApplication.checkNetwork()){
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog("");
        Subscription subscription = repository.getCatalogHistory2(catalogId)
                .compose(ioTransformer())
                .subscribe(hists -> {
                    view.hideLoadingDialog();
                    // An empty result shows the empty state instead of the list.
                    if (ListU.isEmpty(hists)) {
                        view.showCatalogEmpty();
                        return;
                    }
                    view.showCatalogHistory(hists);
                }, throwable -> {
                    view.hideLoadingDialog();
                    // An HTTP 404 is treated as no history, so the empty state is shown. Every
                    // error, 404 included, is still passed to onError2.
                    if (throwable instanceof HttpException){
                        HttpException exception = (HttpException) throwable;
                        if (exception.code()==404){
                            view.showCatalogEmpty();
                        }
                    }
                    view.onError2(throwable);

                });
        subscriptions.add(subscription);
    }
}
