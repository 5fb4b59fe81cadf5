/*
 * EventTracker extension for building share cards. It receives today-task shares with their
 * details, award shares, and class and teacher shares built from nested ClassScheduleItem
 * entities. It also receives share results, end signals and claim messages, and supplies
 * TaskCourse lists back to callers.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;

import java.util.List;

public interface ShareCardCallback extends EventTracker {
    void showShareTip(String msg);

    void showShareError(String msg);

    /**
     * Year, importance and day arrive as separate strings next to the TodayTaskShare, together
     * with its list of detail entries.
     */
    void onTodayShare(TodayTaskShare taskShare, String year, String importance, String day, List<TodayTaskShareDetail> taskShareDetails);

    /**
     * Passes the class id with a target name and the targetIsCurrentTeach flag.
     */
    void onShareResult(long classId, String targetName, boolean targetIsCurrentTeach);

    void onShareDone(String detialInfo, String detailType);

    /**
     * Passes five strings and the ShareInfoEntity nested under ClassScheduleItem in one call.
     */
    void onShareDetail(String uri, String url, String roomInfo, String lessonInfo, String teacherInfo, FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity shareInfoEntity);

    void onAwardShare(AwardShareData awardShareData, String describe, String imgUrl);

    void onClassShare(FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity shareInfoEntity, String short_link, String share_img_link);

    void onShareEnd();

    /**
     * Takes the head image URL, the share and course entities nested under ClassScheduleItem, a
     * TeacherInfoEntity and the schedule id as a string.
     */
    void onTeacherShare(String headimgurl, FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity shareInfoEntity, TeacherInfoEntity teacherInfoEntity, FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfoEntity, String scheduleId);

    void onShareToggle(boolean hasToday);

    void directClaimResult(String msg);

    /**
     * The one method here that returns a value; implementers hand back their TaskCourse list on
     * request.
     */
    List<TaskCourse> getTaskCourses();

    /**
     * Despite the get prefix this returns nothing; it receives the keep-learn-day string.
     */
    void getKeepLearnDay(String keepLearnDay);
}
