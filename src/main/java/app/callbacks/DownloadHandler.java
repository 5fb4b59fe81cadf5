/*
 * Turns each DOWNLOAD_OK into a batch decision for DownloadService. When the success count equals
 * the expected total, the service stops itself. When any failure has been counted, the online
 * download is aborted.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import com.alvodex.stu.service.DownloadService;

import app.util.EventTracker;
import com.alvodex.stu.utils.config.ValueMaps;

/**
 * Message DOWNLOAD_OK arrives after each download success or failure and checks whether the batch is
 * over.
 */
public class DownloadHandler extends Handler {
    public final DownloadService service;

    public DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ValueMaps.DOWNLOAD_OK) {
            // The two checks are independent and neither returns, so both can act on the same
            // message.
            if (service.successCount.get() == service.totalCount) {
                EventTracker.reportDebug("今日任务默认下载完成");
                service.stopSelf();
            }
            if (service.failCount.get() > 0) {
                EventTracker.reportDebug("今日任务默认下载失败");
                service.abortOnlineDownload();
            }
        }
    }

}
