/*
 * Click listener that closes the course-check screen when its bound view is tapped.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.CourseCheckActivity;

public class CourseCheckCloseListener implements View.OnClickListener {
    public final CourseCheckActivity activity;

    public CourseCheckCloseListener(CourseCheckActivity courseCheckActivity) {
        this.activity = courseCheckActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
