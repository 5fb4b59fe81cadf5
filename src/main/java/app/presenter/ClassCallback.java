/*
 * Callback contract for class display, carrying TodayTask and nested ClassScheduleItem models
 * along with show, hide, playback and completion signals that take either no data or a single
 * flag.
 */
package app.presenter;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.TodayTask;

public interface ClassCallback {
    void onClassShow();

    void onClassHide();

    void onClassTask(TodayTask todayTask);

    /**
     * Pairs the class item with a boolean telling the implementer whether the item is the selected
     * current one.
     */
    void onClassItem(FamousClassBean.ClassSchedule.ClassScheduleItem currentClassInfo, boolean isSelectCurrent);

    void onClassChange(String title, FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem);

    void onClassTitle(String text, FamousClassBean.ClassSchedule.ClassScheduleItem item);

    void onClassBack();

    /**
     * Play, pause and stop each take one boolean, and this contract leaves its meaning to callers.
     */
    void onClassPlay(boolean o);

    void onClassPause(boolean o);

    void onClassStop(boolean o);

    void onClassEnd();

    void onClassDone();

    void onClassRefresh();
}
