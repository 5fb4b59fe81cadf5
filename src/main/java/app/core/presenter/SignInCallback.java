/*
 * Handles the class sign-in reply. Success logs and tells the owner's view the class was joined,
 * and failure passes the error to the view and logs it.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class SignInCallback extends StringCallback {
    public final BrivoVioPresenter owner;

    public SignInCallback(BrivoVioPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("全能思维课上课  "+"签到成功");
        owner.view.onJoinedClass();
    }

    @Override
    public void failure(RetrofitError error) {
        owner.view.onNetworkError(error);
        EventTracker.reportDebug("全能思维课上课  "+"签到失败");
    }
}
