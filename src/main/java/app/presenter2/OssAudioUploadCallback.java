/*
 * Uploads a recorded audio file to OSS for sharing once an upstream observable completes, and
 * restores the share view when the upload cannot start. The presenter's view and view24 are used
 * together: each failure path hides the loading dialog, resets sharing and shows a tip. A started
 * upload reports to OssUploadCallback, which is given this object.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.log.CrashReporter;
import app.util.EventTracker;
import rx.Subscriber;

public class OssAudioUploadCallback extends Subscriber<String>{

    public final QuestionSharePresenter presenter;
    public final OSSFile file;
    public final String filePath;
    public final SHARE_MEDIA shareMedia;

    public OssAudioUploadCallback(QuestionSharePresenter presenter, OSSFile file, String filePath, SHARE_MEDIA shareMedia) {
        this.presenter = presenter;
        this.file = file;
        this.filePath = filePath;
        this.shareMedia = shareMedia;
    }

    /**
     * The upload starts only here. onNext is empty, so the emitted string is ignored, and onError
     * starts no upload.
     */
    @Override
    public void onCompleted() {
        try {
            // Setting the path is inside the try, so an exception from it or from starting the
            // upload reaches the catch, which also sends it to CrashReporter.
            file.setUploadFilePath(filePath, "audio/mp3");
            if (StudentApplication.checkNetwork()){
                file.uploadInBackground(new OssUploadCallback(this));
            }else {
                EventTracker.reportDebug("oss上传失败 无网");
                // The offline path is only logged and is not sent to CrashReporter, unlike the
                // catch below.
                presenter.view.hideLoadingDialog();
                presenter.view24.resetShare();
                presenter.view.onTip(QuestionSharePresenter.hintOf(presenter, R.string.network_unavailable));
            }
        } catch (Exception e) {
            EventTracker.reportDebug("oss上传失败---" + e.getMessage());
            CrashReporter.reportException(e);
            presenter.view24.resetShare();
            presenter.view.hideLoadingDialog();
            presenter.view.onTip(QuestionSharePresenter.labelOf(presenter, R.string.upload_failure));
        }
    }

    @Override
    public void onError(Throwable e) {
        // An upstream error gets the same cleanup as a thrown upload exception but is not sent to
        // CrashReporter.
        EventTracker.reportDebug("oss上传失败---" + e.getMessage());
        presenter.view24.resetShare();
        presenter.view.hideLoadingDialog();
        presenter.view.onTip(QuestionSharePresenter.labelOf(presenter, R.string.upload_failure));
    }

    @Override
    public void onNext(String s) {

    }
}
