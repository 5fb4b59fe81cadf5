package app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.R;

public class SheetAnimatorListener extends AnimatorListenerAdapter {

    public final CourseCardPanel owner;

    public SheetAnimatorListener(CourseCardPanel courseCardPanel) {

        this.owner = courseCardPanel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Removes the course view only while view_course_sheet_bg can still be found in the
        // content view. Once the activity is destroyed the panel has let go of its views, and
        // nothing is left to remove.
        if (CourseCardPanel.getContentView(owner) != null
                && CourseCardPanel.getContentView(owner).findViewById(R.id.view_course_sheet_bg) != null) {
            CourseCardPanel.getContentView(owner).removeView(CourseCardPanel.getCourseView(owner));
        }
    }
}
