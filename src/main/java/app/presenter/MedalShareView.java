/*
 * Extends EventTracker with six void methods. One takes a DLTask and one a CommentMedalBean with a
 * content string. The path-and-tag pairs use an int tag in setMedalLooked and a String tag in
 * reportShareSuccess.
 */
package app.presenter;

import app.core.speech.EventTracker;
import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.model.CommentMedalBean;

public interface MedalShareView extends EventTracker {
    public void loadCommentMedal(String tip);
    public void downloadAudio(DLTask task);
    public void shareMedal(CommentMedalBean bean, String content);
    public void setMedalLooked(String path, int tag);
    public void reportShareSuccess(String path, String tag);
    public void directClaimResult(String medalId);
}
