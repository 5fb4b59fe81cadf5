/*
 * Course screen contract, extending BaseFragmentView. It receives task courses, total score,
 * reports, tutors, a course card, hour counts, extra courses, a main medal, a free-experience
 * check, stages and a stage label, plus empty signals and a full reload request.
 */
package app.ui.contract;

import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.CourseCardDetail;
import com.alvodex.stu.model.InternationalCourseReportData;
import com.alvodex.stu.model.InternationalCourseStageItem;
import com.alvodex.stu.model.MainMedal;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TutorNaturalBean;

import app.model.CourseList;

import java.util.List;

public interface InternationalCourseView extends BaseFragmentView {
    /**
     * isSpecialCourse is a boolean here but a String in the showTaskGroups methods of other views.
     */
    public void showTaskCourses(List<TaskCourse> taskCourseList, boolean shouldMark,boolean isSpecialCourse);

    public void showTotalScore(int totalScore);
    public void onReportEmpty();

    public void showCourseReport(InternationalCourseReportData detail);

    /**
     * The parameter is named taskCourseList but holds TutorNaturalBean values.
     */
    public void showTutors(List<TutorNaturalBean> taskCourseList);

    public void showCourseCard(CourseCardDetail detail, CourseList course);

    public void showCountHours(String countHours);

    public void showExtraCourses(List<TaskCourse> taskCourses);

    public void showMainMedal(MainMedal mainMedal);

    public void showFreeExperience(CheckFreeExperience resultJson, int type);

    public void showStages(List<InternationalCourseStageItem> stageInfo);

    public void onMedalEmpty();


    public void onCoursesEmpty();

    public void setStageLabel(String stageLabel);

    public void reloadAllData();
}
