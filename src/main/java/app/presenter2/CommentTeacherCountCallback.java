/*
 * Handles the reply for a teacher comment count. On a 200 reply it shows the count and, if the
 * original amount is above zero, asks the presenter for the first page of the seat list; otherwise
 * it hides the loading dialog. A non-200 reply or a network failure shows the empty comment state
 * and a tip, then hides the dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.Result;

import app.util.Logger;

public class CommentTeacherCountCallback extends GsonCallback<Result<CommentTeacherCount>> {

    public final CommentPresenter presenter;

    public CommentTeacherCountCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result<CommentTeacherCount> commentTeacherCountResult) {
        if (commentTeacherCountResult.returnCodeIs200()) {
            CommentPresenter.getView(presenter).showTeacherCount(commentTeacherCountResult.data);
            if(commentTeacherCountResult.data.getOriginalAmount()>0) {
                // Requests offset 0 with 10 items; unlike every other path, this branch does not
                // hide the loading dialog.
                presenter.onSeatListSelect(0, 10,false);
            }else {
                CommentPresenter.getView(presenter).hideLoadingDialog();
            }
        } else {
            CommentPresenter.getView(presenter).showCommentEmpty();
            // The tip shows the server's return message as given, with no fallback for an empty
            // one, unlike the failure path.
            CommentPresenter.getView(presenter).onTip(commentTeacherCountResult.getReturnMsg());
            CommentPresenter.getView(presenter).hideLoadingDialog();

        }
    }

    @Override
    public void failure(RetrofitError error) {
        Logger.logInfo("请求失败了");
        CommentPresenter.getView(presenter).onNetworkError(error);
        // The tip falls back to the generic request error when the body has no message.
        // The empty state and then the hidden dialog come last on this path.
        String message = BaseJson.getString(error.getBody(), "message");
        if (StringUtils.isEmpty(message)) {
            CommentPresenter.getView(presenter).onTip(CommentPresenter.resolveText(presenter, R.string.request_error));
        } else {
            CommentPresenter.getView(presenter).onTip(message);
        }

        CommentPresenter.getView(presenter).showCommentEmpty();
        CommentPresenter.getView(presenter).hideLoadingDialog();
    }

}
