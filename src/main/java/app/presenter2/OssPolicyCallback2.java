/*
 * Receives the upload policy for a share. On success it uploads the stored object key with that
 * policy and share target through the question share presenter, then hides the loading dialog. On
 * failure it logs, hides the dialog, resets the share state and reports the error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.OssPolicy;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.EventTracker;

public class OssPolicyCallback2 extends GsonCallback<OssPolicy>{
    public final QuestionSharePresenter view;
    public final String objectKey;
    public final SHARE_MEDIA shareMedia;

    public OssPolicyCallback2(QuestionSharePresenter view, String objectKey, SHARE_MEDIA shareMedia) {
        this.view = view;
        this.objectKey=objectKey;
        this.shareMedia=shareMedia;
    }

    @Override
    public void success(OssPolicy ossPolicy) {
        EventTracker.reportDebug("getOssPolicy 成功");
        QuestionSharePresenter.uploadWithPolicy(this.view, ossPolicy, objectKey, shareMedia);
        view.view24.hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("getOssPolicy 失败" +retrofitError.getMessage());
        view.view24.hideLoadingDialog();
        view.view24.resetShare();
        view.view24.onNetworkError(retrofitError);
    }
}
