/*
 * Extends EventTracker with seven void methods that mix DLTask download parameters, a
 * CommentMedalBean with content, and path strings paired with int or string tags.
 */
package app.presenter;

import app.core.speech.EventTracker;
import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.model.CommentMedalBean;

public interface DownloadShareView extends EventTracker {
    public void onDownloadTask(DLTask task);
    public void onDownloadProgress(DLTask task, String path, int id);

    public void showCommentMedal(CommentMedalBean bean, String content);
    /**
     * claimMedal takes an int tag, while shareMedal below takes a String tag.
     */
    public void claimMedal(String path, int tag);
    public void showDownloadRate(String path, int rate);
    public void shareMedal(String path, String tag);
    /**
     * Has the same signature as MedalShareView.directClaimResult, so an implementor of both writes
     * it once.
     */
    public void directClaimResult(String medalId);
}
