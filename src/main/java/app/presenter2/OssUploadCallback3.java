/*
 * Receives OSS SDK upload events for an OCR picture and passes them to PictureOcrUploader.
 * Progress becomes a percentage for the view. Success starts recognition with the uploaded object
 * key, and failure clears the input. Both outcomes are reported to EventTracker with the object
 * key.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import app.util.EventTracker;
import app.util.Logger;

/**
 * ocr识别图片上传
 */
public class OssUploadCallback3 extends SaveCallback {
    public final PictureOcrUploader presenter;

    public OssUploadCallback3(PictureOcrUploader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(String puObjectKey, int currentSize, int totalSize) {
        // This is integer math, so 512 of 2048 bytes gives 51200 / 2048 = 25.
        int process = (int) (currentSize * 100 / totalSize);
        System.out.println(process + ":" + puObjectKey);
        presenter.view.setInputLimit(process);
    }

    @Override
    public void onSuccess(String objectKey) {
        Logger.logInfo("ocr-----上传识别图片成功");
        Logger.logInfo(objectKey);
        // Recognition takes the uploaded object key plus the OCR id and token read from the
        // uploader.
        PictureOcrUploader.startRecognition(presenter, objectKey, PictureOcrUploader.getOcrId(presenter), PictureOcrUploader.getOcrToken(presenter));
        EventTracker.reportPhotoResult(true, null, "纸质作业上传到阿里云成功：" + objectKey);
    }

    @Override
    public void onFailure(String objectKey, OSSException e) {
        e.printStackTrace();
        Logger.logInfo("ocr-----上传识别图片失败");
        presenter.view.clearInput();
        EventTracker.reportPhotoResult(false, null, "纸质作业上传到阿里云失败：" + objectKey);
    }
}
