package app.presenter2;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alvodex.stu.R;

import app.util.Logger;

/**
 * OSS upload listener for a voice file sent with a foreign-teacher comment. Progress is ignored.
 * On success the string from the SDK is passed to the view's showCommentTitle. On failure the
 * loading dialog is hidden, an upload_failure tip is shown, and the key, time and exception
 * details are logged through the presenter.
 */
public class VoiceUploadCallback extends SaveCallback {
    public final ForeignCommentPresenter presenter;


    public VoiceUploadCallback(ForeignCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(String s, int i, int i1) {
    }

    @Override
    public void onSuccess(String s) {
        Logger.logInfo("当前时间sendVoiceFileTo上传音频成功4   " + System.currentTimeMillis());
        Logger.logInfo("chatComment-----上传音频成功");
        ForeignCommentPresenter.logDebugMessage(presenter, "外教点评发送语音成功");
        // This success path does not hide the loading dialog; it only logs and passes the string
        // on.
        ForeignCommentPresenter.getView(presenter).showCommentTitle(s);
    }

    @Override
    public void onFailure(String s, OSSException e) {
        Logger.logInfo("chatComment-----上传音频失败");
        // The dialog is hidden before the tip so that the tip shows once loading has ended.
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        ForeignCommentPresenter.getView(presenter).onTip(ForeignCommentPresenter.getStringByCode(presenter, R.string.upload_failure));
        ForeignCommentPresenter.logDebugMessage(presenter, "外教点评发送语音失败 time=  " + System.currentTimeMillis() + "  s  =" + s
                + "  e.message= " + e.getMessage() + " errorInfo= " + e.toString());
    }
}
