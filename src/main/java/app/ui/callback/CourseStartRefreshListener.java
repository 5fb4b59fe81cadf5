/*
 * Reloads the course detail through the activity's presenter when the user pulls to refresh. Both
 * loaders take the course ID and the isReal flag.
 */
package app.ui.callback;

import android.support.v4.widget.SwipeRefreshLayout;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

/**
 * 定义下拉刷新监听
 */
public class CourseStartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CourseStartDetailActivity activity;

    public CourseStartRefreshListener(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // StringUtils.equals is null-safe, so a null source value takes the normal loader.
        if (StringUtils.equals(activity.courseInfo.getFrom(), "COURSE_GRADING_INTERACTION")) {
            activity.presenter.loadGradingCourseDetail(activity.courseInfo.getCourseID(), activity.isReal);
        } else {
            activity.presenter.loadCourseDetail(activity.courseInfo.getCourseID(), activity.isReal);
        }
    }
}
