/*
 * Broad ErrorView contract for a class home screen. It repeats the schedule callbacks of
 * FamousClassScheduleView without extending it. It adds today's task stage, grouped task lists,
 * textbook data, unfinished exercises, course reports, unlocked oral tests, and empty, finished
 * and result-code signals. Each piece arrives through its own method, so no call order is fixed
 * here.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseReportData;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.LanguageSingleItem;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TextBookShowData;
import com.alvodex.stu.model.TodayTaskStageInfo;
import com.alvodex.stu.model.UnfinishedIntensifyExercise;

import java.util.List;

public interface FamousClassView extends ErrorView {

    public void showTodayTaskStage(TodayTaskStageInfo detail);

    public void onError(String message);

    public void showReceivedCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item, ReceiveCourseDetail detail);

    public void enterReceivedCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item, ReceiveCourseDetail detail);

    /**
     * Three task lists share one type, so their meaning rests only on position and swapping any
     * two still compiles.
     */
    public void showTaskGroups(List<TaskCourse> today, List<TaskCourse> review, List<TaskCourse> extra, boolean shouldMark, String isSpecialCourse);

    public void onScheduleEmpty();

    /**
     * The code arrives as a boxed Integer, so it may be null.
     */
    public void onResultCode(Integer code);

    public void onTaskEmpty();

    public void onTaskFinished();

    public void onReportEmpty();

    public void showTextBook(TextBookShowData detail);

    public void showFamousClass(FamousClassBean detail);

    public void showMessage(String message);

    public void showUnfinishedExercise(UnfinishedIntensifyExercise detail);

    public void showFamousClassCheck(FamousClassBean.ClassSchedule.ClassScheduleItem item, FamousClassCheck famousClassCheck, boolean isCompleted);

    public void setMarked(boolean marked);

    public void onClassAvailable();

    public void onScheduleItemSelected(FamousClassBean.ClassSchedule.ClassScheduleItem item);

    public void onScheduleItemUnavailable(FamousClassBean.ClassSchedule.ClassScheduleItem item);

    public void showCourseReport(CourseReportData detail);

    public void showUnlockedOralTests(List<LanguageSingleItem> unlockedOralTests);

    public void onOralTestsEmpty();
}
