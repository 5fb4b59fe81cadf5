/*
 * Receives a fresh upload policy for ForeignCommentPresenter and uploads the audio file at
 * localPath under objectKey as audio/mp3. On failure it logs a debug message, shows the
 * upload-config tip, hides the loading dialog and reports the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OssPolicy;

public class OssPolicyCallback extends GsonCallback<OssPolicy> {
    public final String objectKey;
    public final String localPath;
    public final ForeignCommentPresenter presenter;

    public OssPolicyCallback(ForeignCommentPresenter presenter, String objectKey, String localPath) {
        this.presenter = presenter;
        this.objectKey = objectKey;
        this.localPath = localPath;
    }

    @Override
    public void success(OssPolicy t) {
        ForeignCommentPresenter.logDebugMessage(this.presenter, "外教点评发送语音重新从服务器获取阿里云配置信息成功");
        // The policy is passed on as received; the presenter's uploadFile handles the transfer and
        // its result.
        this.presenter.uploadFile(t, objectKey, this.localPath, "audio/mp3");
    }

    @Override
    public void failure(RetrofitError error) {
        ForeignCommentPresenter.logDebugMessage(this.presenter, "外教点评发送语音重新从服务器获取阿里云配置信息也失败了");
        ForeignCommentPresenter.getView(this.presenter).onTip(ForeignCommentPresenter.getStringByKey(presenter, R.string.upload_cofig_failure));
        ForeignCommentPresenter.getView(this.presenter).hideLoadingDialog();
        ForeignCommentPresenter.getView(this.presenter).onNetworkError(error);
    }
}
