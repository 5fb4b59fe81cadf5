/*
 * Rx action that switches CourseStartDetailActivity to the all-questions view: it shows
 * llQuestionAll and its scan label and hides the single-question panel and its label.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;

import rx.functions.Action1;

public class CourseStartQuestionAllAction implements Action1<Void> {
    public final CourseStartDetailActivity activity;

    public CourseStartQuestionAllAction(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        // GONE is used rather than INVISIBLE, so the hidden panel takes no layout space. The Void
        // argument carries nothing and is ignored.
        activity.llQuestionAll.setVisibility(View.VISIBLE);
        activity.llQuestionOne.setVisibility(View.GONE);
        activity.mTvQuestionAllScan.setVisibility(View.VISIBLE);
        activity.mTvQuestionOneScan.setVisibility(View.GONE);
    }
}
