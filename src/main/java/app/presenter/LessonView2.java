/*
 * Event-tracking view contract for a lesson screen. It shows download tasks and their status,
 * lesson details and a schedule, controls loading and retry, and receives the fields of a lesson
 * to save.
 */
package app.presenter;

import cn.selvonia.commons.http.model.DLTask;

import app.core.speech.EventTracker;

public interface LessonView2 extends EventTracker {

    void showDownload(DLTask task);

    void showLesson(String status);

    void onStart();

    void showDetail(String status, String error,String first, String status2, String data,String status3);

    void showDownloadFor(DLTask task, String status);

    void onRetry();

    void hideLoading();

    void showSchedule(String time);

    /**
     * Takes eleven positional values, one int followed by ten strings, so callers must keep the
     * argument order exactly.
     */
    void saveLesson(int downloading, String fileName, String second, String first, String path, String url, String agreement, String status, String key,String second2, String path2);
}
