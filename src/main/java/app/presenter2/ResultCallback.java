/*
 * Handles the reply to a request to add a teacher. On success it records the request with the
 * item, key and source captured at construction. It then shows the response's "message" as a
 * warning and hides the loading dialog. On failure it shows the network error and hides the
 * dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.model.EMChatUser;

/**
 * 获取申请添加老师的回调
 * */
public class ResultCallback extends StringCallback {

    public final AddFriendPresenter owner;
    public final EMChatUser item;
    public final String key;
    /**
     * These values are held only so success can pass them to trackTeacherRequestOf.
     */
    public final String source;

    public ResultCallback(AddFriendPresenter aThis, EMChatUser item, String key, String source) {
        this.owner = aThis;
        this.item = item;
        this.key = key;
        this.source = source;
    }

    @Override
    public void success(String json) {
        AddFriendPresenter.trackTeacherRequestOf(owner, this.item, key, this.source);
        String value = BaseJson.getString(json, "message");
        AddFriendPresenter.getView(owner).showWarning(value);
        // Both paths end by hiding the loading dialog.
        AddFriendPresenter.getView(owner).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError ex) {
        AddFriendPresenter.getView(owner).onNetworkError(ex);
        AddFriendPresenter.getView(owner).hideLoadingDialog();
    }
}
