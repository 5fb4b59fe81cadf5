/*
 * Callback for sending an image's OSS URL to the app server after the OSS upload. On success it
 * shows the URL on the view, saves it in preferences under ocr_picture_oss_url and reports a
 * successful photo result. On failure it shows the spinner and reports a failed result with the
 * error message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;
import app.util.Logger;

public class OcrServerUploadCallback extends StringCallback {

    public final OssImageUploadPresenter presenter;
    public final String ossUrl;

    public OcrServerUploadCallback(OssImageUploadPresenter presenter, String ossUrl) {
        this.presenter = presenter;
        this.ossUrl = ossUrl;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.showSpinner();

        EventTracker.reportPhotoResult(null, false, "智能练习册上传到本地服务器失败：" + error.getMessage());

        Logger.logInfo("ocr-----上传服务器失败");
    }

    @Override
    public void success(String str) {
        Logger.logDebug(str);
        Logger.logInfo("ocr-----上传服务器成功");
        presenter.view.showMessage(ossUrl);
        OssImageUploadPresenter.getPreferences(presenter).saveString("ocr_picture_oss_url", ossUrl);

        EventTracker.reportPhotoResult(null, true, "智能练习册上传到本地服务器成功：");
    }
}
