/*
 * Delivers one page of comments to a CommentPresenter's view, tagged with the position it was
 * requested for. Every non-success path still calls showComment with null, so the view always gets
 * an answer for that position.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentData;
import com.alvodex.stu.model.Result;

public class CommentCallback3 extends GsonCallback<Result<CommentData>> {
    public final CommentPresenter presenter;
    public final int position;

    public CommentCallback3(CommentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void success(Result<CommentData> result) {
        CommentPresenter.getView(presenter).hideLoadingDialog();
        // Any return code other than 200 is treated like an empty page: showComment gets null with
        // the same position.
        if (result.returnCodeIs200()) {
            CommentPresenter.getView(presenter).showComment(result.data, position);
        } else {
            CommentPresenter.getView(presenter).showComment(null, position);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        CommentPresenter.getView(presenter).hideLoadingDialog();
        CommentPresenter.getView(presenter).showComment(null, position);
        CommentPresenter.getView(presenter).onNetworkError(error);
        // The tip prefers the message field from the error body. It falls back to the
        // request_error string resource when that field is missing or empty.
        String message = BaseJson.getString(error.getBody(), "message");
        if (StringUtils.isEmpty(message)) {
            CommentPresenter.getView(presenter).onTip(CommentPresenter.resolveString(presenter, R.string.request_error));
        } else {
            CommentPresenter.getView(presenter).onTip(message);
        }
    }
}
