/*
 * OSS upload callback for AvatarPresenter. On success the uploaded object's key is passed to
 * sendEmailCodeOf, and progress reports are ignored. On failure the loading dialog is hidden and
 * an upload-failure tip is shown.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alvodex.stu.R;

/**
 * 上传OSS的回调
 * */
public class UploadCallback extends SaveCallback {
    public final AvatarPresenter presenter;

    public UploadCallback(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String key) {
        AvatarPresenter.sendEmailCodeOf(presenter, key);
    }
    @Override
    public void onProgress(String key, int byteCount, int totalSize) {}
    @Override
    public void onFailure(String key, OSSException ossException) {
        AvatarPresenter.getView(presenter).hideLoadingDialog();
        // The tip text is read through the presenter's resource accessor.
        String error = AvatarPresenter.getResourceStringOf(presenter, R.string.upload_failure);
        AvatarPresenter.getView(presenter).onTip(error);
    }
}
