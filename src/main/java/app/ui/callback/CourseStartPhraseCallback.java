/*
 * Rx action fired with no value that expands the phrase card on the course-start detail screen. It
 * runs only when the activity's phrase flag is set, then refills the list with all phrase names,
 * stretches the card and hides its scan label.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartPhraseCallback implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartPhraseCallback(CourseStartDetailActivity courseStartDetailActivity) {
        this.activity = courseStartDetailActivity;
    }

    @Override
    public void call(Void aVoid) {
        if (CourseStartDetailActivity.isPhraseExpanded(activity)) {
            // Clearing first makes addAll replace the shown items instead of appending a second
            // copy.
            CourseStartDetailActivity.getPhraseAdapter(activity).clear();
            CourseStartDetailActivity.getPhraseAdapter(activity).addAll(CourseStartDetailActivity.getPhraseNames(activity));
            LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) activity.mCvPhrase.getLayoutParams();
            // -1 is LayoutParams.MATCH_PARENT; setLayoutParams is called so the new height
            // triggers a layout pass.
            linear.height = -1;
            activity.mCvPhrase.setLayoutParams(linear);
            activity.mTvPhraseScan.setVisibility(View.GONE);
        }
    }
}
