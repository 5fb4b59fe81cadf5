/*
 * Rx action fired with no value that expands the finished-phrase card on the course-start detail
 * screen. When the activity's flag for it is set, it replaces the adapter's items with the
 * learning phrases, lets the card fill its parent and hides its scan label.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartPhraseFinishCallback implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartPhraseFinishCallback(CourseStartDetailActivity courseStartDetailActivity) {
        this.activity = courseStartDetailActivity;
    }

    @Override
    public void call(Void aVoid) {
        if (CourseStartDetailActivity.isPhraseFinishExpanded(activity)) {
            // Clearing before addAll keeps repeated calls from stacking duplicate phrases.
            CourseStartDetailActivity.getPhraseFinishAdapter(activity).clear();
            CourseStartDetailActivity.getPhraseFinishAdapter(activity).addAll(CourseStartDetailActivity.getLearningPhrases(activity));
            LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) activity.mCvPhraseFinish.getLayoutParams();
            // -1 equals LayoutParams.MATCH_PARENT; reassigning the params makes the view lay out
            // again.
            linear.height = -1;
            activity.mCvPhraseFinish.setLayoutParams(linear);
            activity.mTvPhraseFinishScan.setVisibility(View.GONE);
        }
    }
}
