/*
 * Rx action that switches CourseStartDetailActivity to the single-question view: it shows
 * llQuestionOne and its scan label and hides the all-questions panel and its label.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartQuestionOneAction implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartQuestionOneAction(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        // The four visibility changes mirror the all-questions action, so only one panel and one
        // scan label are visible at a time.
        activity.llQuestionOne.setVisibility(View.VISIBLE);
        activity.llQuestionAll.setVisibility(View.GONE);
        activity.mTvQuestionAllScan.setVisibility(View.GONE);
        activity.mTvQuestionOneScan.setVisibility(View.VISIBLE);
    }
}
