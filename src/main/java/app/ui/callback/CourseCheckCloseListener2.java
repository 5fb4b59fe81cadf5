/*
 * Click listener that closes the course check screen by finishing its activity when the bound view
 * is tapped.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.CourseCheckActivity;

public class CourseCheckCloseListener2 implements View.OnClickListener {
    public final CourseCheckActivity activity;

    public CourseCheckCloseListener2(CourseCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
