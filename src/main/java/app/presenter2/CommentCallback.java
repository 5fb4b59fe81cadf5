/*
 * Shows the result of a comment request on the foreign-comment view. A return code of 200 displays
 * the comment data, and any other code shows the server's return message as a tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.Result;

public class CommentCallback extends GsonCallback<Result<CommentContent>> {
    public final ForeignCommentPresenter presenter;

    public CommentCallback(ForeignCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result<CommentContent> result) {
        // The dialog is closed before branching, so it goes away for both return codes.
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        if (result.returnCodeIs200()) {
            ForeignCommentPresenter.getView(presenter).showComment(result.data);
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(result.getReturnMsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ForeignCommentPresenter.getView(presenter).onNetworkError(error);
        // The message field of the error body becomes the tip. When it is empty, the request_error
        // string resource is shown instead.
        String errorMsg = BaseJson.getString(error.getBody(), "message");
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        if (StringUtils.isEmpty(errorMsg)) {
            String defaultMsg = ForeignCommentPresenter.getStringRes(presenter, R.string.request_error);
            ForeignCommentPresenter.getView(presenter).onTip(defaultMsg);
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(errorMsg);
        }
    }
}
