/*
 * Extends ErrorView with callbacks for a class schedule and its items. The check and course-detail
 * callbacks each take a ClassScheduleItem together with a data object, so an implementer can tie
 * each result to its item. Separate callbacks cover the empty and error states.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.alvodex.stu.model.ReceiveCourseDetail;

public interface FamousClassView2 extends ErrorView{
    void showFamousEmpty();

    void showClassCheck(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem, FamousClassCheck data);

    void showCourseDetail(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem, ReceiveCourseDetail data);

    void showClassSchedule(FamousClassBean.ClassSchedule classSchedule);

    void showClassItem(FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem);

    void showFamousError();
}
