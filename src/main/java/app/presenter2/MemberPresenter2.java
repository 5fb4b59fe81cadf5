/*
 * Loads homework main data and textbook data for a HomeworkView, each as an Rx request run through
 * ioTransformer and tracked in one CompositeSubscription. onCancelShow and onCancelTip start their
 * request only when the network is available, returning silently otherwise. Results go to
 * HomeworkMainObserver or TextBookCallback with this presenter. onCancelEnd clears the composite,
 * unsubscribing any request still running.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.HomeworkRepository;
import app.core.speech.BasePresenter;
import app.presenter.CancelCallback;
import app.ui.contract.HomeworkView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MemberPresenter2 extends BasePresenter implements CancelCallback {
    public HomeworkView view;
    public HomeworkRepository network;
    public CompositeSubscription subscriptions;

    public MemberPresenter2(HomeworkView view) {
        this.view = view;
        this.network = new HomeworkRepository();
        // Created once here; clear() leaves the composite usable, so show or tip calls after
        // onCancelEnd can still add new requests.
        this.subscriptions = new CompositeSubscription();
    }

    public static HomeworkView getView(MemberPresenter2 presenter) {
        return presenter.view;
    }

    @Override
    public void onCancelShow() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscription = network
                .getHomeworkMainData2()
                .compose(ioTransformer())
                .subscribe(new HomeworkMainObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }


    }

    @Override
    public void onCancelEnd() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onCancelTip() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscription = network
                .getTextBook3()
                .compose(ioTransformer())
                .subscribe(new TextBookCallback(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }
}
