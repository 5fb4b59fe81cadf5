/*
 * Handles the comment-tag response for a ForeignCommentPresenter, reaching its view through the
 * presenter's static getView accessor. Both paths hide the loading dialog. A 200 return code shows
 * the tag, while any other code or a failed request shows a tip and then the empty state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentTag;
import com.alvodex.stu.model.Result;

public class CommentTagCallback extends GsonCallback<Result<CommentTag>> {

    public final ForeignCommentPresenter presenter;

    public CommentTagCallback(ForeignCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result<CommentTag> commentTagResult) {
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        if (commentTagResult.returnCodeIs200()) {
            CommentTag commentTag = commentTagResult.getData();
            ForeignCommentPresenter.getView(presenter).showCommentTag(commentTag);
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(commentTagResult.getReturnMsg());
            ForeignCommentPresenter.getView(presenter).showCommentEmpty();
        }

    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ForeignCommentPresenter.getView(presenter).onNetworkError(retrofitError);
        // The tip uses the body's "message" field when it has text, and the request_error string
        // resource when it is empty, so a failure still gives the user a message.
        String string = BaseJson.getString(retrofitError.getBody(), "message");
        ForeignCommentPresenter.getView(presenter).hideLoadingDialog();
        if (StringUtils.isEmpty(string)) {
            ForeignCommentPresenter.getView(presenter).onTip(ForeignCommentPresenter.getContext(presenter).getString(R.string.request_error));
        } else {
            ForeignCommentPresenter.getView(presenter).onTip(string);
        }
        ForeignCommentPresenter.getView(presenter).showCommentEmpty();
    }
}
