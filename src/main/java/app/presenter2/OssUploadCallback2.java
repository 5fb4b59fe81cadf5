/*
 * Tracks the OSS upload of an image for recognition. Progress is shown as a percentage. Success
 * passes the object key and the presenter's image URL on to the server upload and records a
 * success event, and failure shows the spinner and records a failure event.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import app.util.EventTracker;
import app.util.Logger;

public class OssUploadCallback2 extends SaveCallback {

    public final OssImageUploadPresenter presenter;

    public OssUploadCallback2(OssImageUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(String objectKey, int byteCount, int totalSize) {
        // Integer percentage, rounded down: 512 of 2048 bytes gives 51200 / 2048 = 25.
        int percent = byteCount * 100 / totalSize;
        System.out.println(percent + ":" + objectKey);
        presenter.view.setPageIndex(percent);
    }

    @Override
    public void onSuccess(String objectKey) {
        Logger.logInfo("ocr-----oss上传识别图片成功" + objectKey);
        Logger.logInfo(objectKey);
        OssImageUploadPresenter.callUploadToServer(presenter, objectKey, OssImageUploadPresenter.getImageUrl(presenter));

        EventTracker.reportPhotoResult(true, null, "智能练习册上传到阿里云成功：" + objectKey);
    }

    @Override
    public void onFailure(String objectKey, OSSException ossException) {
        ossException.printStackTrace();
        Logger.logInfo("ocr-----oss上传识别图片失败" + objectKey);
        presenter.view.showSpinner();

        EventTracker.reportPhotoResult(false, null, "智能练习册上传到阿里云失败：" + objectKey);
    }
}
