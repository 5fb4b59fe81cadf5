/*
 * Observer for loading a language detail list. A non-empty list is shown, and the loading dialog
 * is hidden on completion or error; an error is also reported to the view and hides the list.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.LanguageSingleItemDetail;

import java.util.List;

import rx.Observer;

public class LanguageDetailSubscriber implements Observer<List<LanguageSingleItemDetail>> {

    public final SubscriptionPresenter presenter;

    public LanguageDetailSubscriber(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<LanguageSingleItemDetail> singleItemDetails) {
        // An empty or null list is not shown, but the dialog still closes in onCompleted.
        if (ListU.notEmpty(singleItemDetails)) {
            presenter.view.showLanguageList(singleItemDetails);
        }
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onError2(e);
        presenter.view.hideLanguageList();
    }
}
