/*
 * Forwards per-file download events to the multi-resource download screen. A finished or failed
 * file bumps the matching activity counter and posts DOWNLOAD_OK. Byte progress of the current
 * file is posted as DOWNLOAD_DETAIL through the same message handler.
 */
package app.ui.callback;

import android.os.Message;

import cn.selvonia.commons.download.interfaces.ProgressListener;
import cn.selvonia.commons.download.model.DLTask;

import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;

import app.util.EventTracker;
import com.alvodex.stu.utils.config.ValueMaps;

public class DownloadProgressListener2 implements ProgressListener {
    public final DownloadMultiResourcesActivity activity;

    public DownloadProgressListener2(DownloadMultiResourcesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail(DLTask task, String reason) {
        EventTracker.reportDebug("download failed |" + task.toString() + "|" + reason);
        // A failure is counted separately but posts the same message as a success, so the handler
        // refreshes the file count from both counters.
        activity.failedCount.getAndIncrement();
        // file count progress changed
        activity.messageHandler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
    }

    @Override
    public void success(DLTask task) {
        activity.finishedCount.getAndIncrement();
        // file count progress changed
        activity.messageHandler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
    }

    @Override
    public void update(long progress, long max) {
        // obtainMessage binds the message to messageHandler, which is what lets sendToTarget
        // deliver it. The progress value travels as a boxed Long in obj.
        Message message = activity.messageHandler.obtainMessage();
        message.obj = progress;
        // current file progress changed
        message.what = ValueMaps.DOWNLOAD_DETAIL;
        message.sendToTarget();
    }

}
