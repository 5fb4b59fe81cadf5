/*
 * Rx action fired with no value that expands the points card on the course-start detail screen.
 * Only when the activity's points flag is set does it reload all point names, grow the card to its
 * parent's size and hide its scan label.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartPointsCallback implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartPointsCallback(CourseStartDetailActivity courseStartDetailActivity) {
        this.activity = courseStartDetailActivity;
    }

    @Override
    public void call(Void aVoid) {
        if (CourseStartDetailActivity.isPointsExpanded(activity)) {
            // Clearing first means the adapter ends with exactly the full point list, not the old
            // items plus it.
            CourseStartDetailActivity.getPointsAdapter(activity).clear();
            CourseStartDetailActivity.getPointsAdapter(activity).addAll(CourseStartDetailActivity.getPointNames(activity));
            LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) activity.mCvPoints.getLayoutParams();
            // -1 is LayoutParams.MATCH_PARENT; setLayoutParams applies it and requests layout.
            linear.height = -1;
            activity.mCvPoints.setLayoutParams(linear);
            activity.mTvPointsScan.setVisibility(View.GONE);
        }
    }
}
