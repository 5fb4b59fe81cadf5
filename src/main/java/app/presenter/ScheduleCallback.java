/*
 * Callback contract for schedule views: show and hide, an item with a presence flag, and change
 * and title events that each pair a string with a ClassScheduleItem.
 */
package app.presenter;

import com.alvodex.stu.model.FamousClassBean;

public interface ScheduleCallback {
    void onScheduleShow();

    void onScheduleHide();

    void onScheduleItem(FamousClassBean.ClassSchedule.ClassScheduleItem item, boolean hasItem);

    void onScheduleChange(String s, FamousClassBean.ClassSchedule.ClassScheduleItem item);

    void onScheduleTitle(String title, FamousClassBean.ClassSchedule.ClassScheduleItem item);
}
