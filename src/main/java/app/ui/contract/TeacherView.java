/*
 * Teacher contract that extends SpeechListener and parallels WorkView. It receives teacher info,
 * work data, an int count and a full name, and toggles enabled and visible. Show and hide pairs
 * cover the empty, loading, error and list states, with refresh, finish and reset.
 */
package app.ui.contract;

import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.WorkData;

public interface TeacherView extends SpeechListener{
    /**
     * 显示评论选中后老师作业的结果列表
     *
     * @param teacherInfo
     */
    void showTeacher(TeacherInfo teacherInfo);

    /**
     * 选中后，不显示作业界面
     */
    void showTeacherWork(WorkData workData);

    /**
     * 显示作业老师列表
     *
     * @param teacherInfo
     */
    void showTeacherCount(int teacherInfo);

    void setTeacherEnabled(boolean enabled);

    /**
     * The full teacher name arrives as one string.
     */
    void showTeacherName(String fullTeacherName);

    void setTeacherVisible(boolean visible);

    void showTeacherEmpty();
    void hideTeacherEmpty();
    void showTeacherLoading();
    void hideTeacherLoading();
    void showTeacherError();
    void hideTeacherError();
    void showTeacherList();
    void hideTeacherList();
    void refreshTeacher();
    void finishTeacher();
    void resetTeacher();
}
