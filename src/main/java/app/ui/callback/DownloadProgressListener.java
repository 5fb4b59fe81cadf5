/*
 * Relays download progress and completion from the download library's callbacks to
 * DownloadActivity's UI handler.
 */
package app.ui.callback;

import android.os.Message;

import cn.selvonia.commons.download.interfaces.ProgressListener;
import cn.selvonia.commons.download.model.DLTask;

import com.alvodex.stu.ui.activity.DownloadActivity;

import app.util.EventTracker;
import com.alvodex.stu.utils.config.ValueMaps;

/**
 * Download callback; success and failure each bump their own counter before posting DOWNLOAD_OK, so the
 * handler reads counts that already include this task.
 */
public class DownloadProgressListener implements ProgressListener {

    public final DownloadActivity activity;

    public DownloadProgressListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(DLTask task) {
        DownloadActivity.getSuccessCount(activity).getAndIncrement();

        DownloadActivity.getUiHandler(activity).sendEmptyMessage(ValueMaps.DOWNLOAD_OK);

    }

    /**
     * Only current is forwarded, boxed as a Long in obj under DOWNLOAD_DETAIL, and total is
     * dropped. obtainMessage takes a pooled Message bound to the handler, and sendToTarget
     * delivers it there.
     */
    @Override
    public void update(long current, long total) {
        Message message = DownloadActivity.getUiHandler(activity).obtainMessage();
        message.obj = current;
        message.what = ValueMaps.DOWNLOAD_DETAIL;
        message.sendToTarget();
    }

    /**
     * Task and error text go to the debug report before counting. Failure posts the same
     * DOWNLOAD_OK code as success, so the message alone does not tell the outcome.
     */
    @Override
    public void fail(DLTask task, String errorMsg) {
        EventTracker.reportDebug("download failed |" + task.toString() + "|" + errorMsg);
        DownloadActivity.getFailCount(activity).getAndIncrement();
        DownloadActivity.getUiHandler(activity).sendEmptyMessage(ValueMaps.DOWNLOAD_OK);

    }
}
