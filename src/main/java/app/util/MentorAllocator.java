package app.util;

import cn.selvonia.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AllocationTeacher;
import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.model.SchoolMentorFigure;

import app.api.SchoolMentorRepository;
import app.core.speech.BasePresenter;

import u.Ua;
import u.d.b_2;
import u.l.c_2;
import u.na;

/**
 * Requests a mentor for the student and reports a figure, or null, through a callback.
 */
public class MentorAllocator extends BasePresenter {

    public SchoolMentorRepository mentorRepository = new SchoolMentorRepository();
    /**
     * 订阅容器
     */
    public c_2 subscriptions = new c_2();

    /**
     * 取消订阅
     */
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.a();
        }
    }

    public interface MentorFigureCallback {
        void onFigure(SchoolMentorFigure figure);
    }

    public void allocateMentor(String phone, MentorFigureCallback callback) {
        AllocationTeacher allocationTeacher = new AllocationTeacher();
        String deviceModel = StudentApplication.deviceModel;
        // The device model goes into the ip field. Null or empty values for it and for phone
        // become "".
        allocationTeacher.setIp(StringUtils.isEmpty(deviceModel) ? "" : deviceModel);
        allocationTeacher.setTel(StringUtils.isEmpty(phone) ? "" : phone);
        allocationTeacher.setAccessToken(StudentApplication.getToken());
        SchoolMentor dummySchoolMentor = new SchoolMentor();
        // Fallback dean teacher id, used when the response is null and also when it carries id 0.
        dummySchoolMentor.setDeanTeacherId(11088422L);
        na<SchoolMentor> mentorObservable = mentorRepository.allocateTeacher(allocationTeacher)
                .b((b_2<Throwable>) e -> {
                })
                .m(schoolMentor -> {
                    if (schoolMentor == null) {
                        return dummySchoolMentor;
                    } else if (schoolMentor.getDeanTeacherId() == 0) {
                        schoolMentor.setDeanTeacherId(11088422L);
                        return schoolMentor;
                    } else {
                        return schoolMentor;
                    }
                });
        fetchMentorFigure(mentorObservable, callback);
    }


    /**
     * mentor2 feeds two derived streams, so each one reads from it on its own.
     */
    public void fetchMentorFigure(na<SchoolMentor> mentor2, MentorFigureCallback callback) {
        na<SchoolMentorFigure> figureObs = mentor2.m(mentor -> {
            EventTracker.reportDebug("成功分配到老师" + mentor.getName() + "," + mentor.getSchool() + "," + mentor.getPhoneNumber());
            SchoolMentorFigure firstDefault = null;
            return firstDefault;
        });

        na<String> nameObs = mentor2.m(mentor -> mentor.getName());

        na<SchoolMentorFigure> mentorObservable = na.c(
                figureObs,
                nameObs,
                MentorAllocator::selectFigure);
        Ua subscribe = mentorObservable.d(2L).a(ioTransformer())
                .b(figure -> {
                    // Both the success and the error path clear every held subscription, so each
                    // request is one-shot. The callback receives null on error.
                    clearSubscriptions();
                    callback.onFigure(figure);
                }, e -> {
                    clearSubscriptions();
                    callback.onFigure(null);
                });
        subscriptions.a(subscribe);
    }

    /**
     * Returns the figure unchanged; the name is not used.
     */
    public static SchoolMentorFigure selectFigure(SchoolMentorFigure entity, String name) {
        return entity;
    }

}
