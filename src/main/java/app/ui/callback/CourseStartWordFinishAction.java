/*
 * Rx action that runs only when the word-finish list is expanded. It refills that list's adapter
 * with the full word list, stretches the card to fill its parent and hides the scan hint.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartWordFinishAction implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartWordFinishAction(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        if (CourseStartDetailActivity.isWordFinishExpanded(activity)) {
            // Clearing first keeps addAll from appending copies of the items already shown.
            CourseStartDetailActivity.getWordFinishAdapter(activity).clear();
            CourseStartDetailActivity.getWordFinishAdapter(activity).addAll(CourseStartDetailActivity.getWordBeans(activity));
            // The cast holds only while the card's layout params are LinearLayout params; any
            // other params throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.mCvWordFinish.getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            activity.mCvWordFinish.setLayoutParams(params);
            activity.mTvWordFinishScan.setVisibility(View.GONE);
        }
    }
}
