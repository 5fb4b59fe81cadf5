/*
 * Receives the result of compressing an image before submission. On success it posts an offline
 * event if the network is down, then hands the compressed file path and the service's submit type
 * to the presenter's showShare. On error it logs, reports and asks the service to schedule another
 * submit.
 */
package app.callbacks;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.service.OCRAiSubmitImgService;

import app.event.OcrSubmitOfflineEvent;
import app.util.EventTracker;
import app.util.Logger;
import image.compress.CompressListener;

import java.io.File;

public class OcrSubmitCallback implements CompressListener {
    final public OCRAiSubmitImgService service;

    public OcrSubmitCallback(OCRAiSubmitImgService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(File file) {
        // The offline event does not stop the flow; showShare runs with or without a network.
        if (!StudentApplication.checkNetwork()) {
            OttoManager.getInstance().post(new OcrSubmitOfflineEvent());
            EventTracker.reportDebug("智能练习册提交图片网络未连接");
        }
        service.presenter.showShare(file.getAbsolutePath(), service.submitType);
    }

    @Override
    public void onError(Throwable Throwable) {
        Logger.logInfo("throwable  " + Throwable.getMessage());
        EventTracker.reportDebug("智能练习册图片压缩异常" + Throwable.getMessage());
        service.scheduleSubmit();
    }

    @Override
    public void onStart() {
        Logger.logInfo("  onStart  ");
    }
}
