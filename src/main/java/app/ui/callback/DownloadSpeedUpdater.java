/*
 * Writes a download speed into DownloadActivity's speed text view, formatted by
 * FileU.convertFileSize and followed by " / 秒". It uses the byte count it was built with.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.FileU;

import com.alvodex.stu.ui.activity.DownloadActivity;

public class DownloadSpeedUpdater implements Runnable {
    public final DownloadActivity.SpeedTimerTask callback;
    public final long bytesPerSecond;

    public DownloadSpeedUpdater(DownloadActivity.SpeedTimerTask callback, long bytesPerSecond) {
        this.callback = callback;
        this.bytesPerSecond = bytesPerSecond;
    }

    @Override
    public void run() {
        // A null view means the update is skipped, so a late run does nothing.
        if (callback.activity.tvDownloadSpeed == null) {
            return;
        }
        callback.activity.tvDownloadSpeed.setText(FileU
                .convertFileSize(bytesPerSecond) + " / " + "秒");
    }
}
