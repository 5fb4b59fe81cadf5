/*
 * EventTracker extension reporting DLTask progress and showing a MedalBean. It also updates a
 * left-hand label with a count, a second string or a status int, and passes a direct claim result.
 */
package app.presenter;

import app.core.speech.EventTracker;

import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.model.MedalBean;

public interface DownloadCallback extends EventTracker {
    void onTaskProgress(DLTask task, String one, int progress);

    void onMedalShown(MedalBean medalBean, String bottom);

    void onCountUpdate(String left, int count);

    void onDataUpdate(String left, String right);

    void onDelayUpdate(String left, int status);

    void directClaimResult(String msg);
}
