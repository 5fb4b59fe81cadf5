/*
 * Handles the server reply to an add-friend request for AddFriendPresenter. On success it records
 * the request through the presenter, shows the reply's "message" field and closes the loading
 * dialog. On failure it closes the dialog first, then turns the error code into a tip, a warning
 * or the generic network-error handling. The final fields carry the request's context so that the
 * success path can hand it back to the presenter.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.model.EMChatUser;

public class AddFriendCallback extends StringCallback {
    /**
     * The four fields are set once from the request that created this callback; they are read only
     * on success, for the tracking call.
     */
    public final AddFriendPresenter presenter;
    public final EMChatUser friend;
    public final String friendId;
    public final String remark;

    public AddFriendCallback(AddFriendPresenter presenter, EMChatUser afterAll, String accountId, String remarkName) {
        this.presenter =presenter;
        friend = afterAll;
        friendId = accountId;
        remark = remarkName;
    }

    @Override
    public void success(String json) {
        // Tracking runs before any UI change and uses the same friend, account id and remark that
        // the request was built with.
        AddFriendPresenter.trackFriendRequestOf(presenter, friend, friendId, remark);
        String msg = BaseJson.getString(json, "message");
        AddFriendPresenter.getView(presenter).showNotice(msg);
        AddFriendPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        AddFriendPresenter.getView(presenter).hideLoadingDialog();
        int code = error.getCode();
        // Code 1 shows the network-unavailable tip, and 304 and 403 each show their own warning
        // string. Any other code, for example 500, falls through to onNetworkError.
        if (code == 1) {
            AddFriendPresenter.getView(presenter).onTip(AddFriendPresenter.getStringResById(presenter, R.string.network_unavailable));
        } else if (code == 304) {
            AddFriendPresenter.getView(presenter).showWarning(AddFriendPresenter.getStringRes(presenter, R.string.add_friend_error_304));
        } else if (code == 403) {
            AddFriendPresenter.getView(presenter).showWarning(AddFriendPresenter.getStringResAlt(presenter, R.string.add_friend_error_403));
        } else {
            AddFriendPresenter.getView(presenter).onNetworkError(error);
        }
    }
}
