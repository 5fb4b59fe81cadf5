/*
 * Remote-class view contract built on CourseFragmentView2. It adds callbacks for class state,
 * action dialogs, teacher files, showing and hiding pages by id, course end, connection lifecycle
 * events and commands from the teacher.
 */
package app.ui.contract;

import android.os.Bundle;
import android.view.View;

import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.TeacherFileData;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public interface CourseRemoteView extends CourseFragmentView2 {
    public void updateClassState(boolean online, boolean muted, Bundle delivery);

    public void showActionDialog(String code, String title, View.OnClickListener onClickListener);

    public void showTeacherFiles(List<TeacherFileData> imgs);

    public void showPage(int id);

    public void hidePage(int id);

    public void onCourseEnded();

    public void onRemoteConnected();

    public void onRemoteDisconnected();

    public void onRemoteReconnecting();

    public void onRemoteClosed();

    public void onRemoteTimeout();

    public void finish();

    public void executeCommandFromTeacher(RemoteActionMsg remoteActionMsg);

    /**
     * Redeclares the inherited switchFragment with the same signature. The Override annotation
     * makes compilation fail if the parent signature changes.
     */
    @Override
    public void switchFragment(BaseCourseFragment baseCourseFragment, int position);

    public void updateState(Integer i);
}
