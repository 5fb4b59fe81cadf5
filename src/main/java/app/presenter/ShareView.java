/*
 * Extends SpeechEvaluator with fourteen void methods. shareQuestion and uploadAudio take the
 * SHARE_MEDIA type from the sharing library, and sendHeartbeat and submitReview take a
 * ReviewStateInfo. The rest take strings, an int, a boolean or nothing.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareView  extends SpeechEvaluator {
    public void shareQuestion(ShareBean shareBean, SHARE_MEDIA shareMedia);
    public void uploadAudio(SHARE_MEDIA shareMedia);
    public void loadExpression(String text);

    public void sendTouch(String shareItem,String share_message);
    /**
     * fetchTeacherInfo(String), tryOutMember() and checkMemberCanTry() match the signatures in
     * ReviewStateBaseView, so one method body can satisfy both contracts.
     */
    public void fetchTeacherInfo(String shareitem);
    public void loadCombos(String shareItem, int getstar);

    public void reportShareSuccess(String tag);
    public void loadCommentAccount();
    public void loadNewMemberInfo();
    public void tryOutMember();

    public void checkMemberCanTry();
    public void setShareEnabled(boolean visible);

    public void sendHeartbeat(ReviewStateInfo stateInfo);
    /**
     * Has the same parameters as submitReviewState in the review-state contracts but a different
     * name, so an implementor of both must write each separately.
     */
    public void submitReview(ReviewStateInfo stateInfo,boolean continueReview);
}
