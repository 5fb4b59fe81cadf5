/*
 * Shows each non-empty message from a string stream as the claim record hint on
 * ClaimBoxPresenter's view. It hides the loading dialog when the stream ends, whether it completes
 * or fails; an error is also passed to the view.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import rx.Observer;

public class ProgressStringSubscriber implements Observer<String> {
    public final ClaimBoxPresenter presenter;

    public ProgressStringSubscriber(ClaimBoxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String message) {
        if (StringUtils.isNotEmpty(message)) {
            presenter.view.showClaimRecordHint(message);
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
    }
}
