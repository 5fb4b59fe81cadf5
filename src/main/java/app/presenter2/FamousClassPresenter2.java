/*
 * Loads today's famous classes and checks the student into one, sending results to a
 * FamousClassView2 through subscriber and callback objects. The RxJava requests go through
 * ioTransformer and are tracked in one CompositeSubscription, so unsubscribe cancels them
 * together. enterClassBySchedule uses a plain callback instead, and it is not tracked there.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean;

import app.core.speech.BasePresenter;
import app.ui.contract.FamousClassView2;
import app.api.FamousClassApi;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FamousClassPresenter2 extends BasePresenter {
    public FamousClassApi repository;
    /**
     * Holds the live RxJava subscriptions; clear() empties it without ending it, so later loads
     * can still be added.
     */
    public CompositeSubscription subscriptions;
    public FamousClassView2 view;

    public FamousClassPresenter2(FamousClassView2 view) {
        this.view = view;
        repository = new FamousClassApi();
        subscriptions = new CompositeSubscription();
    }

    public static String getLabelString(FamousClassPresenter2 presenter, int resId) {
        return presenter.getString2(resId);
    }

    public void loadClasses() {
        Subscription subscription = repository
                .fetchTodayFamousClass()
                .compose(ioTransformer())
                .subscribe(new ClassScheduleSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Cancels and removes the tracked requests, so their subscribers receive no further results.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    public void enterClass(FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        // Checks the network before showing the loading dialog, so an offline tap only shows a tip
        // and never leaves a dialog open.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.error_net));
            return;
        }
        view.showLoadingDialog("");
        // The check-in request sends the item's class id, class type, group id and room id, in
        // that order.
        Subscription subscription = repository
                .checkInFamousClass(
                        item.getClassId(),
                        item.getClassType(),
                        item.getClassGroupId(),
                        item.getClassRoomId())
                .compose(ioTransformer())
                .subscribe(new FamousClassCheckSubscriber3(this, item));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Unlike enterClass, this path does no network check before showing the loading dialog.
     */
    public void enterClassBySchedule(String userScheduleId, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        view.showLoadingDialog("");
        repository.receiveCourseType(userScheduleId, new ReceiveCourseCallback3(this, item));
    }

    /**
     * Resolves the text through getString, while getLabelString uses getString2.
     */
    static String localizedString(FamousClassPresenter2 p, int resId) {
        return p.getString(resId);
    }
}
