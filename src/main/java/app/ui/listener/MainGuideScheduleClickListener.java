package app.ui.listener;

import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.util.ReceiveCourseDialog;

/**
 * Acknowledging the received-course dialog checks the foreign class for the captured item.
 */
public class MainGuideScheduleClickListener implements ReceiveCourseDialog.DialogListener {
    public final MainGuideFragment fragment;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem item;

    public MainGuideScheduleClickListener(MainGuideFragment fragment, FamousClassBean.ClassSchedule.ClassScheduleItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onKnowClick() {
        fragment.presenter.onClassItem(item, true);
    }
}
