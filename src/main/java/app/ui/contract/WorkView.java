/*
 * Work contract that extends SpeechListener and mirrors TeacherView. It shows work data, a count,
 * a teacher and a name, and toggles enabled and visible. Show and hide pairs cover the empty,
 * loading, error and list states, with refresh, finish and reset.
 */
package app.ui.contract;

import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.WorkData;

public interface WorkView extends SpeechListener {
    void showWork(WorkData workData);

    void setWorkEnabled(boolean bool);

    /**
     * The int count is the size of the work collection shown.
     */
    void showWorkCount(int workSize);

    void showWorkTeacher(TeacherInfo teacherInfo);

    void setWorkVisible(boolean visible);

    void showWorkName(String fullTeacherName);

    void showWorkEmpty();
    void hideWorkEmpty();
    void showWorkLoading();
    void hideWorkLoading();
    void showWorkError();
    void hideWorkError();
    void showWorkList();
    void hideWorkList();
    void refreshWork();
    void finishWork();
    void resetWork();
}
