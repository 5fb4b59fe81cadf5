/*
 * Handles the reply to an award-share request made for a ShareAwardCallback2, whose own presenter
 * field is the ResultPresenter whose state and view are updated. Failures go to the view's network
 * error handler. On success the body is processed further only when its "msg" is "success": it is
 * parsed into AwardShareData and stored on the presenter. It is then shown as plain share data
 * when no award result parameter is set, or as a claimed award when one is.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardShareData;

import app.util.Logger;

public class AwardShareCallback2 extends StringCallback {
    public final ShareAwardCallback2 presenter;
    public final String url;


    public AwardShareCallback2(ShareAwardCallback2 presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void failure(RetrofitError error) {
        ResultPresenter.getView(presenter.presenter).onNetworkError(error);
    }

    @Override
    public void success(String awardUrl) {
        // The default code is set before the "msg" check, so it changes even when the reply is not
        // a success.
        presenter.presenter.defaultCode = url;

        String statu = BaseJson.getString(awardUrl, "msg");

        if ("success".equals(statu)) {
            AwardShareData data = GsonU.convert(awardUrl, AwardShareData.class);
            Logger.logInfo("   awardUrl  " + data);
            presenter.presenter.shareData = data;
            String title = BaseJson.getString(awardUrl, "title");
            String description = BaseJson.getString(awardUrl, "description");
            if (presenter.presenter.mAwardResultParam == null) {
                ResultPresenter.getView(presenter.presenter).showShareData(data, title, description);
            } else {

                ResultPresenter.getView(presenter.presenter)
                        .onAwardClaimed(presenter.presenter.mAwardResultParam, data, title, description);
            }
        }

    }
}
