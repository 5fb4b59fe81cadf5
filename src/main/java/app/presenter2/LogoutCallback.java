/*
 * Finishes a logout request for AvatarPresenter. Success shows a tip, calls deleteAll on the login
 * record cache and posts a logout NameHolder event on the Otto bus. Failure reports the network
 * error and then shows a failure tip.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.config.LoginRecordCache;
import app.event.NameHolder;

public class LogoutCallback extends StringCallback {
    public final AvatarPresenter presenter;

    public LogoutCallback(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String response) {
        AvatarPresenter.getView(presenter).onTip("注销成功");
        LoginRecordCache.getLoginRecordCache().deleteAll();
        OttoManager.getInstance().post(new NameHolder("logout"));
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AvatarPresenter.getView(presenter).onNetworkError(retrofitError);
        AvatarPresenter.getView(presenter).onTip("注销失败，请联系客服");
    }
}
