/*
 * Extends CourseFragmentView2 with callbacks for a course screen. They switch among homework,
 * offline, timetable and welcome views, and set a badge, a tab index and progress. Others show a
 * tip dialog or teacher files, open a page from tip flags and a Bundle, and run a RemoteActionMsg
 * command.
 */
package app.ui.contract;

import android.os.Bundle;
import android.view.View;

import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.TeacherFileData;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public interface MainCourseView extends CourseFragmentView2{
    void hideCourseList();

    void showHomework();

    void showOffline();

    void showTimeTable();

    void showWelcome();

    /**
     * Overrides an inherited declaration; the fragment arrives with the tab index to select.
     */
    @Override
    void switchFragment(BaseCourseFragment fragment, int targetTabIndex);


    void setBadge(Integer badge);

    void showTipDialog(String tipTitle, String tipDesc, View.OnClickListener dialogLis);

    void openPage(boolean isTipShow, boolean isTipToday, Bundle bundle);

    void setTabIndex(int messageFilter);

    void setProgress(int progress);

    void refreshView();

    void executeCommandFromTeacher(RemoteActionMsg remoteActionMsg);

    void finish();

    void showFiles(List<TeacherFileData> data);
}
