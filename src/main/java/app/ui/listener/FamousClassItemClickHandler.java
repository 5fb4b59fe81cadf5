/*
 * Handles the start-class and practice actions of a famous-teacher dialog for one schedule item in
 * MainGuideFragment. Starting a class checks the class type. Most types download resources at
 * once, while the open type consults a per-student preference flag and may show a confirm dialog
 * first. That dialog's FamousClassConfirmListener calls back into this handler's fragment and
 * item. Practice hands the item's course info to the fragment when present.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.util.FamousCourseEnterDialog;
import app.util.FamousTeacherDialog;

public class FamousClassItemClickHandler implements FamousTeacherDialog.ActionListener {

    public final ClassScheduleItem item;

    public final MainGuideFragment fragment;

    public FamousClassItemClickHandler(final MainGuideFragment containerFragment, final ClassScheduleItem value) {
        fragment = containerFragment;
        item = value;
    }

    @Override
    public void onStartClass() {
        // Returns early when the fragment is no longer active, so no download or dialog is
        // started.
        if (!MainGuideFragment.isFragmentActive(fragment)) return;
        // StringUtils.equals is null-safe, so a null class type falls through to the plain
        // download branch.
        if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN")) {
            // The enter dialog is shown only before the first open class.
            final boolean firstTime = PreferenceU.getInstance(fragment.context).getBoolean(
                    StudentApplication.getStudentId() + "famous_class_open_cn_first", false);
            // The key joins the student id with a fixed suffix, so each student on the device has
            // a separate flag, and the flag reads as false if it was never saved.
            if (firstTime) {
                fragment.downloadFamousClassResources(item);
            } else {
                // The flag is saved before the dialog appears, so the next start skips the dialog
                // whether or not this one is confirmed.
                PreferenceU.getInstance(fragment.context).saveBoolean(
                        StudentApplication.getStudentId() + "famous_class_open_cn_first",
                        true
                );
                // Requires fragment.activity to be a BaseActivity, because of the cast. A confirm
                // leads to the same download through FamousClassConfirmListener.
                new FamousCourseEnterDialog().showConsumeConfirm(
                        (BaseActivity) fragment.activity, new FamousClassConfirmListener(this));
            }
        } else {
            fragment.downloadFamousClassResources(item);
        }

    }

    @Override
    public void onPractice() {
        // Unlike onStartClass, this checks only that the activity is alive.
        if (!fragment.isActivityAlive()) return;
        final ClassScheduleItem.CourseInfoEntity courseInfo = item.getCourseInfo();
        // Items with no course info do nothing on practice.
        if (courseInfo != null) {
            MainGuideFragment.prepareFamousCourse(fragment, courseInfo);
        }
    }

}
