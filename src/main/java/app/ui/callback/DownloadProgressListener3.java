package app.ui.callback;

import android.os.Message;

import cn.selvonia.commons.download.interfaces.ProgressListener;
import cn.selvonia.commons.download.model.DLTask;

import com.alvodex.stu.ui.activity.DownloadNewActivity;

import app.util.EventTracker;
import com.alvodex.stu.utils.config.ValueMaps;

/**
 * Reports download events to the activity's handler. Success and fail bump separate counters, and
 * both send what DOWNLOAD_OK.
 */
public class DownloadProgressListener3 implements ProgressListener {
    public DownloadProgressListener3(DownloadNewActivity activity){
        this.activity = activity;
    }

    public final DownloadNewActivity activity;

    @Override
    public void success(DLTask task) {
        activity.successCount.getAndIncrement();
        activity.handler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
    }

    @Override
    public void fail(DLTask task, String msg) {
        // A failed task is also sent as a debug event with the task text and message.
        EventTracker.reportDebug("download failed |" + task.toString() + "|" + msg);
        activity.failCount.getAndIncrement();
        activity.handler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
    }

    @Override
    public void update(long currentSize, long total) {
        // Progress is sent as what DOWNLOAD_DETAIL with the current size in obj. Total is not passed on.
        Message message = activity.handler.obtainMessage();
        message.obj = currentSize;
        message.what = ValueMaps.DOWNLOAD_DETAIL;
        message.sendToTarget();
    }
}
