package app.ui.contract;

import app.presenter.ErrorView;

import com.alvodex.stu.model.MainWeekBean;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.TodayTask;

import app.model.UserProfile;

import java.util.List;

/**
 * Shares showMemberInfo with HomeCourseView and showOpenBox with SchoolOpenBoxView, so one method
 * each serves both.
 */
public interface MainView extends ErrorView {

    public void showMemberInfo(MemberInfo memberInfo);

    public void showFiles(List<String> files, boolean contains);

    public void updateMembership(boolean notExpired, boolean hasPaidFor, UserProfile userProfile);

    public void showUserProfile(UserProfile userProfile, boolean expressIsReleased);

    public void setScannerSupported(boolean supportScanner);

    /**
     * One-String form, separate from SpeechListener.onError(String, String).
     */
    public void onError(String content);

    public void onCodeReceived(String code);

    public void onScanFailed();

    public void showScanCourse(ScanCourseInfo scanCourseInfo);

    public void showMessage(String code);

    public void showWeekCourse(MainWeekBean.WeekPlanBean.PlanBean.CoursesBean coursesBean);

    public void showStudentIdentity(StudentIdentityInfo studentIdentityInfo);

    /**
     * Two adjacent booleans: a swapped argument compiles.
     */
    public void showTodayTask(TodayTask todayTask, boolean showBbMain, boolean hasRenewed);

    public void showOpenBox(SchoolOpenBoxBean box);

    public void onOpenBoxEmpty();
}
