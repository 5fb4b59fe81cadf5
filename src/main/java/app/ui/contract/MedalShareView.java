/*
 * ErrorView callbacks for a comment medal, share content strings, an award claim with a product
 * id, and share completion.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.CommentMedalBean;

public interface MedalShareView extends ErrorView{
    public void showCommentMedal(CommentMedalBean detail);
    public void showShareContent(String fileName, String imgUrls, String humanState);
    public void onAwardClaimed(ClaimAwardResult detail, String productId);
    public void onShareFinished();
}
