/*
 * Reads the current student from StudentInfoRepository and, on every read, rebuilds nested goal,
 * queue, data-refresh and mentor objects from the profile's flat fields. flattenStudent copies
 * those nested objects back into the flat fields. The other methods derive display values such as
 * names, edition flags and grade labels from that freshly read profile. When no profile exists
 * they answer with an empty string, false or an empty stream. Grade labels map grade codes through
 * lists from StaticResources and add a term suffix.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.model.BasePubModel;
import com.alvodex.stu.model.DataRefresh;
import com.alvodex.stu.model.GoalInfo;
import com.alvodex.stu.model.Mentor;
import com.alvodex.stu.model.QueueConfig;

import app.log.CrashReporter;
import app.model.UserProfile;
import app.config.StudentInfoRepository;

import java.util.List;

import rx.functions.Action1;
import rx.Observable;

/**
 * 当前学生信息的辅助工具
 */
public class StudentInfoHelper {

    /**
     * 填充派生字段
     */
    public static UserProfile fillDerivedFields(UserProfile student) {
        if (student == null) {
            return null;
        }
        // A goal id of 0 means no goal, so the profile's goal object is left as it was.
        if (0 != student.getGoalid()) {
            GoalInfo goal = new GoalInfo();
            goal.setCurrent_step(student.getCurrent_step());
            goal.setGoal_step(student.getGoal_step());
            goal.setId(student.getGoalid());
            student.setGoal(goal);
        }

        QueueConfig queueConfig = new QueueConfig();
        // Null queue and refresh strings become "", so readers of these objects never see null in
        // them; synchronize_word is copied as it is.
        queueConfig.setEvent_queue_name(StringUtils.defaultString(student.getEvent_queue_name(), ""));
        queueConfig.setEvent_queue_url(StringUtils.defaultString(student.getEvent_queue_url(), ""));
        queueConfig.setLog_queue_name(StringUtils.defaultString(student.getLog_queue_name(), ""));
        queueConfig.setLog_queue_url(StringUtils.defaultString(student.getLog_queue_url(), ""));

        student.setQueueConfig(queueConfig);

        DataRefresh dataRefresh = new DataRefresh();
        dataRefresh.setBuy(StringUtils.defaultString(student.getConfig_buy(), ""));
        dataRefresh.setFinished(StringUtils.defaultString(student.getConfig_finished(), ""));
        dataRefresh.setScore(StringUtils.defaultString(student.getConfig_score(), ""));
        dataRefresh.setSynchronize_word(student.getConfig_synchronize_word());
        student.setDataRefresh(dataRefresh);

        // The mentor object is built even when every mentor field is null.
        Mentor mentor = new Mentor();
        mentor.setId(student.getMentor_id());
        mentor.setNickname(student.getMentor_nickname());
        mentor.setReal_name(student.getMentor_real_name());
        student.setMentor(mentor);
        return student;
    }

    /**
     * 取当前学生，并填充派生字段
     * @return 当前用户
     */
    public static UserProfile getCurrentStudent() {
        // Each call reads the repository again and rebuilds the derived objects on whatever it
        // returns.
        return fillDerivedFields(StudentInfoRepository.getInstance().findCurrent());
    }

    /**
     * 取当前学生的courseLevel，出错时上报
     * @return courseLevel
     */
    public static Observable<String> observeCourseLevel() {
        // Observable.just reads the student when this method runs, not when someone subscribes; a
        // missing profile makes the stream complete without items.
        return Observable.just(getCurrentStudent())
                .filter(profile -> null != profile)
                .map(UserProfile::getCourseLevel)
                .doOnError((Action1<Throwable>) error -> {
                    // This only adds reporting; doOnError still passes the error on to the
                    // subscriber.
                    CrashReporter.reportException(error);
                    EventTracker.reportDebug("获取学生的courslevel出错" + error);
                    Observable.just(1);
                });
    }

    /**
     * 取得当前学生的名字
     *
     * 名字优先显示顺序，英文名->昵称->真实姓名->名字->空
     * @return 当前用户名字
     */
    public static String getDisplayName() {
        UserProfile profile = getCurrentStudent();
        if (null != profile) {
            // isNotEmpty treats null and "" alike, so an empty English name with nickname "Tom"
            // returns "Tom".
            if (StringUtils.isNotEmpty(profile.getEnglish_name())) {
                return profile.getEnglish_name();
            } else if (StringUtils.isNotEmpty(profile.getNickname())) {
                return profile.getNickname();
            } else if (StringUtils.isNotEmpty(profile.getRealname())) {
                return profile.getRealname();
            } else if (StringUtils.isNotEmpty(profile.getUsername())) {
                return profile.getUsername();
            }
        }
        return "";
    }

    /**
     * 判断当前用户是否为成人版
     * @return True表示是成人版
     */
    public static boolean isAdultEdition() {
        UserProfile profile = getCurrentStudent();
        // The match is exact and case-sensitive, so "adult" does not count.
        return null != profile && StringUtils.equals(profile.getApp_edition(), "ADULT");
    }

    /**
     * 是否没有选留学阶段
     *
     * @return false表示学生选择了留学阶段
     */
    public static boolean isNoInternationalStage() {
        UserProfile profile = getCurrentStudent();
        if (null == profile) {
            // Without a profile this answers false, as if a stage had been chosen.
            return false;
        }
        String stage = profile.getInternational_stage();
        // "0", null and "" all mean that no stage was chosen.
        return StringUtils.equals(stage, "0") || StringUtils.isEmpty(stage);
    }

    /**
     * 当前的学生是否在留学阶段
     * @return True表示是，False表示否
     */
    public static boolean isStudyingAbroad() {
        UserProfile profile = getCurrentStudent();
        return null != profile && profile.getStudying_abroad();
    }

    /**
     * 根据当前学生的年级+分册，取得年级名称
     * @return 年级名称，没有当前学生或年级时返回空字符串
     */
    public static String getGradeName() {
        UserProfile profile = getCurrentStudent();
        if (null == profile) {
            return "";
        }
        String grade = profile.getGrade();
        String edition = profile.getPublication();

        // With no publication, only the profile's term adds a suffix. With a publication, the
        // grade code is first mapped to its text and the suffix comes from the publication's
        // semester.
        if (StringUtils.isNotEmpty(grade)) {
            if (StringUtils.isEmpty(edition)) {
                String term = profile.getTerm();
                // Example: grade G3 with term FIRST gives G3上, and with SECOND gives G3下; any
                // other or empty term gives "", dropping the grade.
                String gradeName = "";
                if (StringUtils.isNotEmpty(term)) {
                    switch (term) {
                        case "FIRST":
                            gradeName = grade + "上";
                            break;
                        case "SECOND":
                            gradeName = grade + "下";
                            break;
                    }
                }
                grade = gradeName;
            } else {
                List<BasePreferenceModel> fitGradeList = StaticResources.loadFitGradeList();
                List<BasePubModel> pubModels = StaticResources.loadBookEditionV2();
                // Both lists must be non-empty; otherwise the raw grade code is returned with no
                // suffix.
                if (ListU.notEmpty(fitGradeList) && ListU.notEmpty(pubModels)) {
                    for (int i = 0; i < fitGradeList.size(); i++) {
                        BasePreferenceModel model = fitGradeList.get(i);
                        // The first entry whose value equals the code supplies the text; an
                        // unmatched code is kept as it is.
                        if (StringUtils.equals(model.getValue(), grade)) {
                            grade = model.getText();
                            break;
                        }
                    }
                } else {
                    return grade;
                }
                String gradeName = grade;
                // Every publication whose text equals the edition is checked, and each recognised
                // semester rebuilds the label from the mapped grade, so the last such match wins.
                // With no match, the mapped grade alone is returned.
                for (BasePubModel model : pubModels) {
                    if (StringUtils.equals(model.getText(), edition)) {
                        String term = model.getSemester();
                        if (StringUtils.isNotEmpty(term)) {
                            switch (term) {
                                case "FIRST":
                                    gradeName = grade + "上";
                                    break;
                                case "SECOND":
                                    gradeName = grade + "下";
                                    break;
                            }
                        }
                    }
                }
                grade = gradeName;
            }
        } else {
            grade = "";
        }
        return grade;
    }

    public static void saveStudent(UserProfile student) {
        // A null student is ignored, and storage errors go to CrashReporter instead of being
        // thrown.
        if (null != student) {
            try {
                StudentInfoRepository.getInstance().insertOrReplace(student);
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
    }

    /**
     * 平面化学生的对象，就是先将嵌套对象的字段值从嵌套对象里面取出来再放到主字段里面。
     *
     * @return 返回传入的UserProfile对象
     */
    public static UserProfile flattenStudent(UserProfile student) {
        // The student must not be null. Each nested object is copied back only when present, so a
        // missing one leaves its flat fields as they were; this reverses what fillDerivedFields
        // builds.
        DataRefresh config = student.getDataRefresh();
        GoalInfo goal = student.getGoal();
        QueueConfig queue = student.getQueueConfig();
        Mentor mentor = student.getMentor();
        if (null != config) {
            student.setConfig_finished(config.getFinished());
            student.setConfig_buy(config.getBuy());
            student.setConfig_score(config.getScore());
            student.setConfig_synchronize_word(config.getSynchronize_word());
        }
        if (null != queue) {
            student.setEvent_queue_url(queue.getEvent_queue_url());
            student.setEvent_queue_name(queue.getEvent_queue_name());
            student.setLog_queue_name(queue.getLog_queue_name());
            student.setLog_queue_url(queue.getLog_queue_url());
        }
        if (null != goal) {
            student.setGoal_step(goal.getGoal_step());
            student.setCurrent_step(goal.getCurrent_step());
            student.setGoalid(goal.getId());
        }
        if (null != mentor) {
            student.setMentor_id(mentor.getId());
            student.setMentor_nickname(mentor.getNickname());
            student.setMentor_real_name(mentor.getReal_name());
        }
        return student;
    }

    /**
     * 取英文名、昵称或者真实姓名
     * @return 返回英文名、昵称或者真实姓名
     */
    public static String getEnglishOrNickname() {
        UserProfile student = getCurrentStudent();
        if (null != student) {
            // Uses the same order as getDisplayName but without the username fallback.
            if (StringUtils.isNotEmpty(student.getEnglish_name())) {
                return student.getEnglish_name();
            } else if (StringUtils.isNotEmpty(student.getNickname())) {
                return student.getNickname();
            } else if (StringUtils.isNotEmpty(student.getRealname())) {
                return student.getRealname();
            }
        }
        return "";
    }

    public static String getFigureUrl() {
        UserProfile student = getCurrentStudent();
        // Returns "" rather than null when there is no profile or no URL.
        if (null != student && StringUtils.isNotEmpty(student.getFigure_url())) {
            return student.getFigure_url();
        }
        return "";
    }

    public static String getGradeWithTerm(String grade, String edition) {
        List<BasePreferenceModel> fitGradeList = StaticResources.loadFitGradeList();
        List<BasePubModel> pubModels = StaticResources.loadBookEditionV2();
        // Works like the publication branch of getGradeName on the given values, except that an
        // empty edition returns the mapped grade text with no suffix. Empty lists return the grade
        // unchanged even when an edition is given.
        if (ListU.notEmpty(fitGradeList) && ListU.notEmpty(pubModels)) {
            for (int i = 0; i < fitGradeList.size(); i++) {
                BasePreferenceModel model = fitGradeList.get(i);
                if (StringUtils.equals(model.getValue(), grade)) {
                    grade = model.getText();
                    break;
                }
            }
        } else {
            return grade;
        }
        if (StringUtils.isNotEmpty(edition)) {
            String gradeName = grade;
            for (BasePubModel model : pubModels) {
                if (StringUtils.equals(model.getText(), edition)) {
                    String term = model.getSemester();
                    if (StringUtils.isNotEmpty(term)) {
                        switch (term) {
                            case "FIRST":
                                gradeName = grade + "上";
                                break;
                            case "SECOND":
                                gradeName = grade + "下";
                                break;
                        }
                    }
                }
            }
            grade = gradeName;
        }
        return grade;
    }
}
