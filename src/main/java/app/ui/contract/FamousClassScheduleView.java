/*
 * Schedule screen callbacks, extending ErrorView, built around nested ClassScheduleItem values.
 * They show or enter a received course with its detail, show the class bean or a check result, and
 * report an empty schedule or a selected or unavailable item.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.ReceiveCourseDetail;

public interface FamousClassScheduleView extends ErrorView {
    public void showReceivedCourse(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem, ReceiveCourseDetail courseDetail);

    public void enterReceivedCourse(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem, ReceiveCourseDetail courseDetail);

    public void onScheduleEmpty();

    public void showFamousClass(FamousClassBean famousClassBean);

    /**
     * Same shape as showFamousClassCheck in FamousClassView, where the boolean parameter is named
     * isCompleted instead.
     */
    public void showFamousClassCheck(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem, FamousClassCheck famousClassCheck, boolean shouldMark);

    public void onScheduleItemSelected(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem);

    public void onScheduleItemUnavailable(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem);
}
