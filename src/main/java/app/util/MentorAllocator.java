/*
 * Requests a mentor assignment from SchoolMentorRepository and reports the result to a callback.
 * allocateMentor builds the request from the device model, phone and token, and normalizes the
 * response so the mentor object always carries a nonzero dean teacher id. fetchMentorFigure then
 * zips two mappings of that stream, retries on error and delivers the outcome. Subscriptions go
 * into a shared CompositeSubscription, which is cleared when a result or an error arrives.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AllocationTeacher;
import com.alvodex.stu.model.ResultData;
import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.model.SchoolMentorFigure;

import app.api.SchoolMentorRepository;
import app.core.speech.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class MentorAllocator extends BasePresenter {

    public SchoolMentorRepository mentorRepository = new SchoolMentorRepository();
    /**
     * 订阅容器
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 取消订阅
     */
    public void clearSubscriptions() {
        if (subscriptions != null) {
            // clear() unsubscribes every held subscription but keeps the container usable for
            // later adds.
            subscriptions.clear();
        }
    }

    public interface MentorFigureCallback {
        void onFigure(SchoolMentorFigure figure);
    }

    public void allocateMentor(String phone, MentorFigureCallback callback) {
        AllocationTeacher allocationTeacher = new AllocationTeacher();
        String deviceModel = StudentApplication.deviceModel;
        // The ip field is filled with the device model; empty or null values become empty strings.
        allocationTeacher.setIp(StringUtils.isEmpty(deviceModel) ? "" : deviceModel);
        allocationTeacher.setTel(StringUtils.isEmpty(phone) ? "" : phone);
        allocationTeacher.setAccessToken(StudentApplication.getToken());
        SchoolMentor dummySchoolMentor = new SchoolMentor();
        // This placeholder is returned when the response carries no data.
        dummySchoolMentor.setDeanTeacherId(11088422L);
        // The empty doOnError doesn't consume errors; they still reach the error handler in
        // fetchMentorFigure.
        Observable<SchoolMentor> mentorObservable = mentorRepository.allocateTeacher(allocationTeacher)
                .doOnError((Action1<Throwable>) e -> {
                })
                .map(ResultData::getData)
                .map(schoolMentor -> {
                    if (schoolMentor == null) {
                        return dummySchoolMentor;
                    } else if (schoolMentor.getDeanTeacherId() == 0) {
                        // A zero id is overwritten with the same fixed id as the placeholder.
                        schoolMentor.setDeanTeacherId(11088422L);
                        return schoolMentor;
                    } else {
                        return schoolMentor;
                    }
                });
        fetchMentorFigure(mentorObservable, callback);
    }


    public void fetchMentorFigure(Observable<SchoolMentor> mentor2, MentorFigureCallback callback) {
        // This mapping logs the assigned mentor's name, school and phone, and emits null.
        Observable<SchoolMentorFigure> figureObs = mentor2.map(mentor -> {
            EventTracker.reportDebug("成功分配到老师" + mentor.getName() + "," + mentor.getSchool() + "," + mentor.getPhoneNumber());
            return null;
        });

        Observable<String> nameObs = mentor2.map(mentor -> mentor.getName());

        // zip pairs the two mappings one-to-one and hands them to selectFigure, which returns its
        // first argument.
        Observable<SchoolMentorFigure> mentorObservable = Observable.zip(
                figureObs,
                nameObs,
                MentorAllocator::selectFigure);
        // retry(2) resubscribes up to two more times after an error before the error handler runs.
        Subscription subscribe = mentorObservable.retry(2L).compose(ioTransformer())
                .subscribe(figure -> {
                    clearSubscriptions();
                    callback.onFigure(figure);
                }, e -> {
                    clearSubscriptions();
                    // On a final error the callback gets null, so callers must handle a null
                    // figure.
                    callback.onFigure(null);
                });
        subscriptions.add(subscribe);
    }

    /**
     * The name argument is ignored.
     */
    public static SchoolMentorFigure selectFigure(SchoolMentorFigure entity, String name) {
        return entity;
    }

}
