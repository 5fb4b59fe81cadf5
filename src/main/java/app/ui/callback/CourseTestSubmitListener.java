/*
 * Click listener for the course test submit view; a tap calls the activity's isTranslucent and
 * does not use the returned value.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.CourseTestActivity;

public class CourseTestSubmitListener implements View.OnClickListener {
    public final CourseTestActivity activity;

    public CourseTestSubmitListener(CourseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isTranslucent();
    }
}
