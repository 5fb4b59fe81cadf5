/*
 * Fetches the interaction result for a course and shows it through an InteractResultView. Each
 * fetch's subscription goes into a CompositeSubscription that dismiss() clears.
 */
package app.core.presenter;

import app.api.InteractRepository;
import app.contract.interact.InteractContract;
import app.core.speech.BasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The interface methods are used as presenter actions: showPrompt starts the fetch and dismiss
 * stops it.
 */
public class BrivoVioResultPresenter extends BasePresenter implements InteractContract.InteractView {

    //视图
    public InteractContract.InteractResultView view;
    public InteractRepository dataRepository;
    public CompositeSubscription subscriptions;

    public BrivoVioResultPresenter(InteractContract.InteractResultView view) {
        this.view = view;
        this.dataRepository = new InteractRepository();
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void showPrompt(String currCourseId, boolean isNetworkWithLoading) {
        Subscription subs = dataRepository.getBrivoVioResult2(currCourseId)
                .compose(ioTransformer())
                .subscribe(model -> {
                    // A null model and an error both end in onInteractFinished, so the view always
                    // gets a final call.
                    if (model != null) {
                        view.showInteractResult(model);
                    } else {
                        view.onInteractFinished();
                    }
                }, e -> {
                    view.onError2(e);
                    view.onInteractFinished();
                });
        if (subscriptions != null) {
            subscriptions.add(subs);
        }
    }

    @Override
    public void dismiss() {
        if (subscriptions != null) {
            // clear() unsubscribes pending fetches but leaves the composite usable for later ones.
            subscriptions.clear();
        }
    }
}
