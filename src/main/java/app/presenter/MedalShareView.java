package app.presenter;

import app.core.speech.EventTracker;
import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.model.CommentMedalBean;

/**
 * Shares four signatures with DownloadShareView but has no download-progress callbacks.
 */
public interface MedalShareView extends EventTracker {
    public void showMedalTip(String tip);
    public void onDownloadTask(DLTask task);
    public void showCommentMedal(CommentMedalBean bean, String content);
    public void showDownloadStatus(String path, int tag);
    public void showDownloadPath(String path, String tag);
    public void directClaimResult(String medalId);
}
