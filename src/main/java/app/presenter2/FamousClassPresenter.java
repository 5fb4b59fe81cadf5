/*
 * Presenter for the famous-class schedule screen that turns ScheduleCallback events into
 * repository requests. Rx requests are composed with ioTransformer, and their Subscriptions are
 * kept in one CompositeSubscription, which onScheduleShow clears. The two receive-course posts use
 * plain callbacks instead and are not tracked there.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem;

import app.core.speech.BasePresenter;
import app.ui.contract.FamousClassScheduleView;
import app.presenter.ScheduleCallback;
import app.api.FamousClassRepository;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FamousClassPresenter extends BasePresenter implements ScheduleCallback {
    public FamousClassScheduleView view;
    public FamousClassRepository model;
    public CompositeSubscription subscriptions;

    public FamousClassPresenter(FamousClassScheduleView view, FamousClassRepository model) {
        this.view = view;
        this.model = model;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Static bridge so callbacks in this package can read string resources; getStringRes at the
     * end does the same.
     */
    public static String getResourceString(FamousClassPresenter presenter, int resId) {
        return presenter.getStringRes(resId);
    }

    @Override
    public void onScheduleShow() {
        // Starts no request. It only clears subscriptions, guarded against a null container.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onScheduleHide() {
        // Loads schedule data when the screen is hidden; the subscription is kept so a later
        // onScheduleShow can cancel it.
        Subscription subscription = model.getFamousClassData3()
                .compose(ioTransformer())
                .subscribe(new FamousClassSubscriber2(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onScheduleItem(ClassScheduleItem item, boolean showResult) {
        // Offline calls return before the loading dialog is shown, so there is nothing left to
        // dismiss.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("");
        // The item's class, type, group and room ids form the check request; the item and
        // showResult travel with the callback for use with the reply.
        Subscription subscription = model.checkInFamousClass(item.getClassId(), item.getClassType(),
                item.getClassGroupId(), item.getClassRoomId())
                .compose(ioTransformer())
                .subscribe(new FamousClassCheckCallback(this, item, showResult));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onScheduleChange(String scheduleId, ClassScheduleItem item) {
        // Same post as onScheduleTitle, but ReceiveCourseDetailCallback2 handles the reply;
        // neither post checks the network first.
        view.showLoadingDialog("");
        model.postReceiveCourseType(scheduleId, new ReceiveCourseDetailCallback2(this, item));
    }

    @Override
    public void onScheduleTitle(String scheduleId, ClassScheduleItem item) {
        // ClassDetailCallback hides this dialog in both its success and failure paths.
        view.showLoadingDialog("");
        model.postReceiveCourseType(scheduleId, new ClassDetailCallback(this, item));
    }

    static String getStringRes(FamousClassPresenter p, int resId) {
        return p.getStringRes(resId);
    }
}
