/*
 * Reports a public course share request for TodayTaskSharePresenter. Success only logs the
 * response content under a tag, and failure passes the error to the presenter's view.
 */
package app.presenter2;

import app.util.Logger;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class PublicCourseShareCallback extends StringCallback {

    public final TodayTaskSharePresenter presenter;

    public PublicCourseShareCallback(TodayTaskSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        TodayTaskSharePresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String content) {
        Logger.logInfoTagged("公开课分享成功======", content);
    }
}
