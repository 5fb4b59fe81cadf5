/*
 * Writes a download speed, formatted as a file size with a per-second suffix, into the download
 * screen's speed text view.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.FileU;

import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;

public class DownloadSpeedTask implements Runnable {

    public final DownloadMultiResourcesActivity.ProgressTimerTask adapter;
    /**
     * Byte count shown as the speed figure; FileU.convertFileSize turns it into readable units.
     */
    public final long size;

    public DownloadSpeedTask(DownloadMultiResourcesActivity.ProgressTimerTask adapter, long size) {
        this.adapter = adapter;
        this.size = size;
    }

    @Override
    public void run() {
        // Skips the update when the view field is null rather than throwing.
        if (adapter.activity.tvDownloadSpeed == null) {
            return;
        }
        adapter.activity.tvDownloadSpeed.setText(FileU.convertFileSize(size) + " / 秒");
    }
}
