package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;

/**
 * A newly shown page may again move the pager back when its pick clashes with an earlier one.
 */
public class SelectCourseTimePageListener extends ViewPager.SimpleOnPageChangeListener {
    public final SelectCourseTimeActivity activity;

    public SelectCourseTimePageListener(SelectCourseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        SelectCourseTimeActivity.setConflictHandled(activity, false);
    }
}
