/*
 * Home course screen contract, extending ErrorView. It covers typed file lists, kindergarten
 * stage, special-course grade, member info, advertisement, task courses, course catalog, answer
 * images, codes and messages, plus empty, finished and paused signals.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.SpecialCourseGradeBean;
import com.alvodex.stu.model.TaskCourse;

import java.util.List;

public interface HomeCourseView extends ErrorView {
    public void showFiles(String type, List<String> files);

    public void showKindergartenStage(KinderGardenStageInfo kinderGardenStageInfo);

    public void showSpecialCourseGrade(SpecialCourseGradeBean gradeBean);

    public void showMemberInfo(MemberInfo memberInfo);

    public void showAdvertisement(AdvertisementInfo advertisementInfo);

    /**
     * Nine positional arguments with ints and booleans alternating. Swapping the three ints, or any
     * two booleans, still compiles.
     */
    public void showTaskCourses(List<TaskCourse> noExercise, List<TaskCourse> needExercise, int lastFinishedPos, boolean isniang, int totalFinishedNum, boolean SpecialTeacher, int testStatus, boolean showTestView, String difficulty);

    /**
     * onTaskEmpty and onTaskFinished carry no data, so an implementation must already hold
     * whatever it shows for these states.
     */
    public void onTaskEmpty();

    public void onTaskFinished();

    public void showCourseCatalog(List<CourseCatalogBean> courseCatalogBeen);

    /**
     * showMessage and onCodeReceived each take a single String named code and differ only by
     * method name.
     */
    public void showMessage(String code);

    public void showAnswerImage(String answerImg);

    public void onCodeReceived(String code);

    public void onGradeEmpty();

    public void setPaused(boolean isPaused);
}
