/*
 * Presenter for binding a mentor and a phone number. onLessonShow asks SchoolMentorRepository to
 * allocate a teacher and shows either the allocated SchoolMentor or a fallback mentor on the
 * MentorView; each outcome is recorded as a bind_tutor tracking event. The phone steps pass
 * PhoneBindApi requests to callbacks in this package. The allocation subscription goes into a
 * CompositeSubscription, which onLessonEnd clears, unsubscribing it.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AllocationTeacher;
import com.alvodex.stu.model.ResultData;
import com.alvodex.stu.model.SchoolMentor;

import java.util.HashMap;
import java.util.Map;

import app.api.PhoneBindApi;
import app.api.SchoolMentorRepository;
import app.core.speech.BasePresenter;
import app.presenter.LessonCallback2;
import app.ui.contract.MentorView;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MentorBindPresenter extends BasePresenter implements LessonCallback2 {

    public final MentorView view;

    public final PhoneBindApi repository;

    public SchoolMentorRepository tracker;

    /**
     * Holds the allocation subscriptions. clear() unsubscribes them and leaves the composite
     * usable for a later onLessonShow.
     */
    public CompositeSubscription subscriptions;

    public MentorBindPresenter(final MentorView view, final PhoneBindApi repository, SchoolMentorRepository tracker) {
        this.view = view;
        this.repository = repository;
        this.tracker = tracker;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Static accessors for the callbacks in this package. Every Context getter returns the same
     * inherited context field.
     */
    public static MentorView getView(final MentorBindPresenter presenter) {
        return presenter.view;
    }

    public static Context getContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getHostContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getBaseContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getAppContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getOwnerContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getCurrentContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getAttachedContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    public static Context getPresenterContext(final MentorBindPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void onLessonShow() {
        // The device model value is required: when it is empty, no allocation request is sent and
        // the view gets no mentor.
        final String mac = StudentApplication.deviceModel;
        if (StringUtils.isEmpty(mac)) {
            return;
        }
        // The request carries the device model in its ip field, an empty tel and the current
        // token.
        AllocationTeacher teacher = new AllocationTeacher();
        teacher.setIp(mac);
        teacher.setTel("");
        teacher.setAccessToken(StudentApplication.getToken());
        // Fallback mentor shown when no mentor could be allocated
        SchoolMentor mentor = new SchoolMentor();
        mentor.setDeanTeacherId(11088422L);
        // groupBy splits the responses by whether code == 0. retry(2) resubscribes up to twice
        // after an error, so the call is made at most three times. Because doOnError comes after
        // retry, a failure is tracked once, after the last attempt, and the fallback mentor is
        // then shown.
        Subscription subscription = tracker.allocateTeacher(teacher)
                .groupBy(c -> c.getCode() == 0)
                .retry(2L)
                .compose(this.ioTransformer())
                .doOnError((Action1<Throwable>) t -> trackFailure(t.getMessage()))
                .subscribe(result -> {
                    // The group key is the Boolean produced by groupBy. In the code-0 group, each
                    // ResultData's data is tracked as a success and shown. An error inside the
                    // group falls back to the default mentor.
                    if ((Boolean) result.getKey()) {
                        result.map(ResultData::getData)
                                .doOnNext(data -> trackSuccess(data.getDeanTeacherId(), data.getSalesAccount()))
                                .doOnError((Action1<Throwable>) t -> trackFailure(t.getMessage()))
                                .subscribe((Action1<SchoolMentor>) view::showMentor, t -> view.showMentor(mentor));
                    } else {
                        // For any other code, the server message is tracked as a failure and the
                        // fallback mentor is shown, because that group has no usable data.
                        result.map(ResultData::getMessage)
                                .doOnNext(this::trackFailure)
                                .doOnError((Action1<Throwable>) t -> trackFailure(t.getMessage()))
                                .subscribe(unused -> view.showMentor(mentor), t -> view.showMentor(mentor));
                    }
                }, t -> view.showMentor(mentor));
        // Adding the subscription here is what lets onLessonEnd stop an allocation that is still
        // pending.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    private void trackSuccess(long deanTeacherId, String salesAccount) {
        trackBinding(true, String.valueOf(deanTeacherId), salesAccount, "");
    }

    private void trackFailure(String message) {
        trackBinding(false, "", "", message);
    }

    /**
     * tutor_id and dean_name are filled only on success, message only on failure, and status is
     * the string "success" or "false". For example, trackSuccess(42, "a") sends tutor_id "42",
     * dean_name "a", status "success" and an empty message.
     */
    private void trackBinding(boolean success, String tutorId, String deanName, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("tutor_id", tutorId);
        params.put("dean_name", deanName);
        params.put("status", success ? "success" : "false");
        params.put("message", message);
        trackEvent("track", "bind_tutor", params);
    }

    @Override
    public void onLessonHide() {

    }

    @Override
    public void showLessonTip(final String phone) {
        // Requests a verification code for the phone. SimpleResultCallback, built with this
        // presenter, receives the reply.
        repository.getVerificationCode(phone, new SimpleResultCallback(this));
    }

    @Override
    public void showLessonPair(final String name, final String code) {
        // Sends the name and code to bind; BindPhoneCallback receives the reply.
        repository.bindPhone2(name, code, new BindPhoneCallback(this));
    }

    @Override
    public void updateLessonPair(final String name, final String code) {
        // Sends the name and code for checking; PhoneBindCallback receives the reply.
        repository.checkVerificationCodeForPhone(name, code, new PhoneBindCallback(this));
    }

    @Override
    public void onLessonEnd() {
        // Unsubscribes any allocation still in progress.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    static Context getStudentContext(MentorBindPresenter p) {
        return p.context;
    }

    static Context getActivityContext(MentorBindPresenter p) {
        return p.context;
    }

    static Context getViewContext(MentorBindPresenter p) {
        return p.context;
    }
}
