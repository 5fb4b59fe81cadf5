/*
 * Handles the reply to a comment request sent after a voice file was uploaded, reporting through
 * the ForeignCommentPresenter's view. Both outcomes first close the loading dialog and log a debug
 * message. On a 200 result it copies the raw recording to the mp3 path named by the returned
 * ask-voice path, so the local file carries the server's name, then shows the comment. Otherwise
 * it shows the server's return message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.Result;

import app.net.AudioPaths;
import app.util.FileUtil;

public class CommentVoiceCallback extends GsonCallback<Result<CommentContent>> {
    public final ForeignCommentPresenter presenter;

    public CommentVoiceCallback(ForeignCommentPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(Result<CommentContent> data) {
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        ForeignCommentPresenter.logDebugMessage(presenter, "外教点评上传语音成功后发送问题也成功了");
        if (data.returnCodeIs200()) {
            FileUtil.copyFile(AudioPaths.getRawMp3Path(), AudioPaths.getMp3PathByName(data.getData().getAskVoicePath()));
            ForeignCommentPresenter.getView(presenter).showComment(data.data);
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(data.getReturnMsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ForeignCommentPresenter.getView(presenter).onNetworkError(error);

        // The failure body's "message" field is shown when present; an empty or missing one falls
        // back to the generic request error string.
        String msg = BaseJson.getString(error.getBody(), "message");
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        ForeignCommentPresenter.logDebugMessage(presenter, "外教点评上传语音成功后发送问题失败了");
        if (StringUtils.isEmpty(msg)) {
            ForeignCommentPresenter.getView(presenter).onTip(ForeignCommentPresenter.getStringById(presenter, R.string.request_error));
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(msg);
        }
    }
}
