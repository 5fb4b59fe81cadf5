/*
 * Reports the result of an OSS upload done for sharing. It uses the view of the presenter held by
 * the wrapping OssAudioUploadCallback, hiding the loading dialog on both success and failure.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alvodex.stu.R;

import app.util.EventTracker;

public class OssUploadCallback extends SaveCallback {
    public final OssAudioUploadCallback presenter;

    public OssUploadCallback(OssAudioUploadCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String requestId) {
        presenter.presenter.view24.hideLoadingDialog();
        // On success, the upload's request id and the wrapper's shareMedia are passed to
        // showShareError.
        presenter.presenter.view24.showShareError(requestId, presenter.shareMedia);

    }

    @Override
    public void onFailure(String google_authToken, OSSException exception) {
        // Failure logs the token and the exception message, resets the share state and shows the
        // upload_failure tip.
        EventTracker.reportDebug("oss上传失败" + google_authToken + "---" + exception.getMessage());
        presenter.presenter.view24.hideLoadingDialog();
        presenter.presenter.view24.resetShare();
        presenter.presenter.view24.onTip(QuestionSharePresenter.labelOf(presenter.presenter, R.string.upload_failure));

    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public void onProgress(String s, int i, int i1) {

    }
}
