/*
 * Reports the outcome of one resource download back to DownloadService. It bumps the service's
 * atomic success or fail counter and posts DOWNLOAD_OK to the service handler, so the
 * stop-or-abort decision is made in one place.
 */
package app.callbacks;

import cn.selvonia.commons.download.interfaces.ProgressListener;
import cn.selvonia.commons.download.model.DLTask;

import com.alvodex.stu.service.DownloadService;

import app.model.ResourceStatus;
import app.util.EventTracker;
import com.alvodex.stu.utils.config.ValueMaps;

/**
 * One listener per resource; each outcome bumps a shared counter, then posts DOWNLOAD_OK so
 * DownloadHandler decides whether to stop.
 */
public class DownloadProgressListener implements ProgressListener {
    final public DownloadService service;
    final public ResourceStatus status;

    public DownloadProgressListener(DownloadService service, ResourceStatus status) {
        this.service = service;
        this.status = status;
    }


    @Override
    public void update(long downloaded, long total) {
    }

    @Override
    public void fail(DLTask dlTask, String errorInfo) {
        EventTracker.reportDebug("download failed |" + dlTask.toString() + "|" + errorInfo);
        // The counter must rise before the message is posted, since DownloadHandler reads it when
        // the message arrives.
        service.failCount.getAndIncrement();
        service.handler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
    }

    @Override
    public void success(DLTask dlTask) {
        service.successCount.getAndIncrement();
        // The entry is marked before the message is posted.
        status.setStatus("1");
        service.handler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
    }
}
