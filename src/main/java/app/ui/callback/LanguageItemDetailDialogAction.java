/*
 * Reacts to the three outcomes of a lesson check for one language item. Success shows a purchase
 * dialog. Failure posts a LanguageDetailDialogEvent and opens the item's detail, and skip only
 * posts the event.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;

import app.event.LanguageDetailDialogEvent;
import app.util.LessonReceiver;
import app.util.MemberUtils;

public class LanguageItemDetailDialogAction extends LessonReceiver.EmptyReceiveListener {
    public final LanguageSingleItemDetail detail;
    public final LanguageSingleItemDetailActivity activity;

    public LanguageItemDetailDialogAction(LanguageSingleItemDetailActivity activity, LanguageSingleItemDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onSuccess() {
        // The dialog body depends on the item: review-class items get one content string and all
        // others get the alternate one. The title and both button labels are fixed.
        boolean isReview = detail.isReview_class();
        MemberUtils.showBuyDialog(
                activity.activity,
                activity.getString(R.string.go_bug_new_identity_title),
                isReview ? activity.getString(R.string.go_bug_new_identity_content) : activity.getString(R.string.go_bug_new_identity_content_other),
                activity.getString(R.string.i_know),
                activity.getString(R.string.member_open_go_soon)
        );
    }

    @Override
    public void onFailure() {
        // Otto posts synchronously, so subscribers handle the event before the detail opens.
        OttoManager.getInstance().post(new LanguageDetailDialogEvent());
        LanguageSingleItemDetailActivity.openDetail(activity, detail);
    }

    @Override
    public void onSkip() {
        OttoManager.getInstance().post(new LanguageDetailDialogEvent());
    }
}
