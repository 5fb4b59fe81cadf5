/*
 * Receives the result of an OSS log upload and writes one info log line for success and another
 * for failure; progress callbacks are ignored.
 */
package app.presenter2;

import app.util.Logger;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * 上传日志。
 */

public class LogUploadCallback extends SaveCallback {
    public final OssUploader host;


    public LogUploadCallback(OssUploader host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String requestId) {
        Logger.logInfo( "timlog-----上传日志成功");
    }

    @Override
    public void onProgress(String requestId, int currentSize, int totalSize) {

    }

    @Override
    public void onFailure(String requestId, OSSException exception) {
        Logger.logInfo( "timlog-----上传日志失败");
    }
}
