/*
 * Handles the two actions of a FamousTeacherDialog for one schedule item of the famous teacher
 * fragment. Practice opens the course check for the item's course info. Starting a class downloads
 * the course resources, except for the CLASS_OPEN_CN type, where the student's first start shows a
 * consume confirmation dialog instead; FamousTeacherConfirmListener then does the download on
 * confirm. Both actions return at once when the fragment's activity is no longer alive.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import app.util.FamousCourseEnterDialog;
import app.util.FamousTeacherDialog;

public class FamousClassScheduleListener implements FamousTeacherDialog.ActionListener {

    public final MainGuideFamousTeacherFragment fragment;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem item;

    public FamousClassScheduleListener(MainGuideFamousTeacherFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPractice() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity entity = item.getCourseInfo();
        if (entity != null) {
            // An item without course info is ignored silently.
            fragment.openCourseCheck(entity);
        }
    }

    @Override
    public void onStartClass() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN")) {
            // The confirmation dialog is only shown the first time for each student
            if (PreferenceU.getInstance(fragment.context).getBoolean(StudentApplication.getStudentId() + "famous_class_open_cn_first", false)) {
                fragment.downloadCourseResources(item);
            } else {
                // The flag is saved before the dialog is shown, so even if that dialog is
                // dismissed without confirming, the next start goes straight to the download.
                PreferenceU.getInstance(fragment.context).saveBoolean(StudentApplication.getStudentId() + "famous_class_open_cn_first", true);
                new FamousCourseEnterDialog().showConsumeConfirm((BaseActivity) fragment.activity, new FamousTeacherConfirmListener(this));
            }
        } else {
            fragment.downloadCourseResources(item);
        }
    }
}
