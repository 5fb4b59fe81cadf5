/*
 * Main screen contract, extending ErrorView. It receives member info, course downloads, bottom
 * navigation setup, init success, tab visibility, home data, scan results, a password dialog,
 * fetched courses, student identity, today's task, the open box and a level video request.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.MainWeekBean;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.TodayTask;

import app.model.UserProfile;

import java.util.List;

public interface MainView extends ErrorView {

    public void onMemberInfoLoaded(MemberInfo memberInfo);

    public void startCourseDownload(List<String> files, boolean contains);

    /**
     * Two booleans come before the UserProfile, and swapping them still compiles.
     */
    public void initBottomNavigation(boolean notExpired, boolean hasPaidFor, UserProfile userProfile);

    public void onInitSuccess(UserProfile userProfile, boolean expressIsReleased);

    public void onTabVisible(boolean supportScanner);

    public void onError(String content);

    public void onHomeDataLoaded(String code);

    public void requestRefresh();

    public void onScanCourseResult(ScanCourseInfo scanCourseInfo);

    public void showChangePasswordDialog(String code);

    /**
     * Takes a deeply nested CoursesBean, so implementations depend on that exact nested type
     * inside MainWeekBean.
     */
    public void onCourseFetched(MainWeekBean.WeekPlanBean.PlanBean.CoursesBean coursesBean);

    public void onStudentIdentityUpdated(StudentIdentityInfo studentIdentityInfo);

    public void loadTodayTask(TodayTask todayTask, boolean showBbMain, boolean hasRenewed);

    public void onSchoolOpenBox(SchoolOpenBoxBean box);

    public void openLevelSettingVideo();
}
