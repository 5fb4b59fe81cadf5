/*
 * MD5 callback for downloads that writes each message it receives to the info log with a ">>"
 * prefix. For example, the message "done" is logged as ">>done".
 */
package app.ui.callback;

import cn.selvonia.commons.tools.MD5CallBack;

import com.alvodex.stu.ui.activity.DownloadActivity;

import app.util.Logger;

public class DownloadMd5Callback implements MD5CallBack {
    public final DownloadActivity activity;

    public DownloadMd5Callback(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void message(String message) {
        Logger.logInfo(">>" + message);
    }
}
