/*
 * Dialog callback tied to one schedule item of the famous teacher fragment. When the user
 * acknowledges the ReceiveCourseDialog, it passes that captured item to the fragment's presenter
 * through onScheduleItem, with the flag set to true.
 */
package app.ui.listener;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import app.util.ReceiveCourseDialog;

public class FamousClassForeshowListener implements ReceiveCourseDialog.DialogListener {

    public final MainGuideFamousTeacherFragment fragment;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem item;

    public FamousClassForeshowListener(MainGuideFamousTeacherFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onKnowClick() {
        // The item is fixed at construction, so each dialog needs its own listener instance to act
        // on the right schedule entry.
        fragment.presenter.onScheduleItem(item, true);
    }
}
