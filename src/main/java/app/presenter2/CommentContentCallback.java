/*
 * Receives the parsed Result<CommentContent> for the foreign-comment presenter and drives its
 * view. On success the loading dialog is hidden. A 200 code shows the comment; any other code
 * shows the server's return message and the empty state. On a transport failure the view first
 * gets the network error. It then gets a tip taken from the body's message field or, when that
 * field is empty, the generic request_error string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.Result;

public class CommentContentCallback extends GsonCallback<Result<CommentContent>> {
    public final ForeignCommentPresenter presenter;
    /**
     * Only its emptiness is used, to set the second argument given to showCommentLiked.
     */
    public final String parentId;


    public CommentContentCallback(ForeignCommentPresenter presenter, String parentId) {
        this.presenter = presenter;
        this.parentId = parentId;
    }

    @Override
    public void success(Result<CommentContent> commentContentResult) {
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        if (commentContentResult.returnCodeIs200()) {
            // The flag is true only when parentId is non-empty; e.g. null or "" gives false, and
            // "42" gives true.
            ForeignCommentPresenter.getView(presenter).showCommentLiked(commentContentResult.data, !StringUtils.isEmpty(parentId));
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(commentContentResult.getReturnMsg());
            ForeignCommentPresenter.getView(presenter).showCommentEmpty();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ForeignCommentPresenter.getView(presenter).onNetworkError(error);
        String serverMsg = BaseJson.getString(error.getBody(), "message");
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        // A body that lacks a message field, or has an empty one, falls back to the localized
        // request_error text.
        if (StringUtils.isEmpty(serverMsg)) {
            ForeignCommentPresenter.getView(presenter).onTip(ForeignCommentPresenter.getAppContext(presenter).getString(R.string.request_error));
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(serverMsg);
        }
        // The empty state is shown after every failure, whichever tip was chosen.
        ForeignCommentPresenter.getView(presenter).showCommentEmpty();
    }
}
