package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.HomeworkRepository;
import app.core.speech.BasePresenter;
import app.presenter.CancelCallback;
import app.ui.contract.HomeworkView;

import u.Ua;
import u.l.c_2;

public class MemberPresenter2 extends BasePresenter implements CancelCallback {
    public HomeworkView view;
    public HomeworkRepository network;
    public c_2 subscriptions;

    public MemberPresenter2(HomeworkView view) {
        this.view = view;
        this.network = new HomeworkRepository();
        this.subscriptions = new c_2();
    }

    public static HomeworkView getView(MemberPresenter2 presenter) {
        return presenter.view;
    }

    /**
     * Offline calls return at once, with no tip to the view. Otherwise the subscription goes into
     * the same container that onCancelEnd acts on.
     */
    @Override
    public void onCancelShow() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Ua subscription = network
                .getHomeworkMainData2()
                .a(ioTransformer())
                .b(new HomeworkMainObserver(this));
        // The subscription is stored only when the container exists.
        if (subscriptions != null) {
            subscriptions.a(subscription);
        }


    }

    /**
     * Acts on the container that both onCancelShow and onCancelTip add their subscriptions to.
     */
    @Override
    public void onCancelEnd() {
        if (subscriptions != null) {
            subscriptions.a();
        }
    }

    /**
     * Same offline early return as onCancelShow, with no tip shown.
     */
    @Override
    public void onCancelTip() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Ua subscription = network
                .getTextBook3()
                .a(ioTransformer())
                .b(new TextBookCallback(this));
        if (subscriptions != null) {
            subscriptions.a(subscription);
        }
    }
}
