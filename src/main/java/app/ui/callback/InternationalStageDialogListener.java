/*
 * Reacts to the outcome of a lesson receive check for one stage item. Success opens a buy dialog
 * whose text depends on whether the item is a review class. Failure refreshes the stages through
 * the event bus and opens the course. Skip only posts the refresh event.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.ui.activity.InternationalStageActivity;

import app.event.StageRefreshEvent;
import app.util.LessonReceiver;
import app.util.MemberUtils;

public class InternationalStageDialogListener extends LessonReceiver.EmptyReceiveListener {
    public final InternationalStageActivity activity;
    public final LanguageSingleItemDetail detail;

    public InternationalStageDialogListener(InternationalStageActivity activity, LanguageSingleItemDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onSuccess() {
        // Selects the dialog body: the review-class content string when true, the other content
        // string when false.
        boolean review_class = detail.isReview_class();
        MemberUtils.showBuyDialog(activity.activity, activity.getString(R.string.go_bug_new_identity_title),
                review_class ? activity.getString(R.string.go_bug_new_identity_content) : activity.getString(R.string.go_bug_new_identity_content_other),
                activity.getString(R.string.cancel), activity.getString(R.string.member_open_go_soon));
    }

    @Override
    public void onFailure() {
        // Checked before posting, so a closed screen neither refreshes nor opens the course.
        if (!activity.isActivityAlive()) return;
        OttoManager.getInstance().post(new StageRefreshEvent());
        InternationalStageActivity.openCourse(activity, detail);
    }

    @Override
    public void onSkip() {
        OttoManager.getInstance().post(new StageRefreshEvent());
    }
}
