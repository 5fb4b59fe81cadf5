/*
 * Confirm callback of the first-start consume dialog. It downloads the course resources through
 * the fragment and for the item held by the wrapped FamousClassScheduleListener, so it keeps no
 * state of its own.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import app.util.FamousCourseEnterDialog;

public class FamousTeacherConfirmListener implements FamousCourseEnterDialog.FamousCourseListener {

    public final FamousClassScheduleListener scheduleListener;

    public FamousTeacherConfirmListener(FamousClassScheduleListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    @Override
    public void onConfirm() {
        scheduleListener.fragment.downloadCourseResources(scheduleListener.item);
    }
}
