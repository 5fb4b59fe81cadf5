/*
 * Rx action fired with no value that expands the word card on the course-start detail screen. If
 * the activity's word flag is set, it refills the adapter with every word name, sets the card to
 * fill its parent and hides its scan label.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartWordCallback implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartWordCallback(CourseStartDetailActivity courseStartDetailActivity) {
        this.activity = courseStartDetailActivity;
    }

    @Override
    public void call(Void aVoid) {
        if (CourseStartDetailActivity.isWordExpanded(activity)) {
            // Clear before addAll so the full list replaces, rather than extends, what was shown.
            CourseStartDetailActivity.getWordAdapter(activity).clear();
            CourseStartDetailActivity.getWordAdapter(activity).addAll(CourseStartDetailActivity.getWordNames(activity));
            LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) activity.mCvWord.getLayoutParams();
            // -1 is LayoutParams.MATCH_PARENT; the params are set back so the change takes effect.
            linear.height = -1;
            activity.mCvWord.setLayoutParams(linear);
            activity.mTvWordScan.setVisibility(View.GONE);
        }
    }
}
