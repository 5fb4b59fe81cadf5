package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Repeats the review callbacks and setVisible of ReviewStateView2, so a class implementing both
 * uses one method per matching signature.
 */
public interface ShareView  extends SpeechEvaluator {
    /**
     * SHARE_MEDIA is the Umeng social SDK's platform enum.
     */
    public void showShare(ShareBean shareBean, SHARE_MEDIA shareMedia);
    public void showShareMedia(SHARE_MEDIA shareMedia);
    public void showShareText(String text);

    /**
     * shareItem and share_message are both strings, so argument order is unchecked.
     */
    public void showShareResult(String shareItem,String share_message);
    public void showShareLink(String shareitem);
    public void showShareDetail(String shareItem, int getstar);

    public void showShareError(String tag);
    public void onReviewStart();
    public void onReviewPause();
    public void onReviewStop();

    public void onShareEvent();
    public void setVisible(boolean visible);

    public void showReviewState(ReviewStateInfo stateInfo);
    public void showReviewState(ReviewStateInfo stateInfo,boolean continueReview);
}
