/*
 * Passes download progress and completion from the download library to DownloadActivity's UI
 * handler.
 */
package app.ui.callback;

import android.os.Message;

import cn.selvonia.commons.download.interfaces.ProgressListener;
import cn.selvonia.commons.download.model.DLTask;

import com.alvodex.stu.ui.activity.DownloadActivity;

import app.util.EventTracker;
import com.alvodex.stu.utils.config.ValueMaps;

/**
 * Download callback; success and failure each increment their own counter first, then post DOWNLOAD_OK,
 * so the handler sees updated counts.
 */
public class DownloadTaskListener implements ProgressListener {

    public final DownloadActivity activity;

    public DownloadTaskListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(DLTask task) {
        DownloadActivity.getSuccessCount(activity).getAndIncrement();

        DownloadActivity.getUiHandler(activity).sendEmptyMessage(ValueMaps.DOWNLOAD_OK);

    }

    @Override
    public void update(long current, long total) {
        // A pooled Message from the handler carries current as a boxed Long under DOWNLOAD_DETAIL;
        // total is not sent, and sendToTarget delivers to that same handler.
        Message message = DownloadActivity.getUiHandler(activity).obtainMessage();
        message.obj = current;
        message.what = ValueMaps.DOWNLOAD_DETAIL;
        message.sendToTarget();
    }

    @Override
    public void fail(DLTask task, String errorMsg) {
        // The failed task and its error text are logged before counting. The DOWNLOAD_OK code is
        // shared with success, so the counters, not the message, separate the two outcomes.
        EventTracker.reportDebug("download failed |" + task.toString() + "|" + errorMsg);
        DownloadActivity.getFailCount(activity).getAndIncrement();
        DownloadActivity.getUiHandler(activity).sendEmptyMessage(ValueMaps.DOWNLOAD_OK);

    }
}
