/*
 * Handles the share-data reply for a today-task share and records the share URL on the inner share
 * presenter. When the reply's msg is success, it converts the reply into AwardShareData, stores it
 * on that presenter and hands it to the view with the reply's title and description. A reply with
 * any other msg leaves the view untouched.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardShareData;

import app.util.Logger;

public class AwardShareCallback extends StringCallback {
    public final TodayTaskShareCallback2 presenter;
    public final String shareUrl;

    public AwardShareCallback(TodayTaskShareCallback2 presenter, String shareUrl) {
        this.presenter = presenter;
        this.shareUrl = shareUrl;
    }

    @Override
    public void success(String s) {
        // The share URL is stored even when the reply does not report success.
        presenter.presenter.code = shareUrl;
        String meg = BaseJson.getString(s, "msg");
        if ("success".equals(meg)) {
            AwardShareData awardShareData = GsonU.convert(s, AwardShareData.class);
            Logger.logInfo("   awardUrl  " + awardShareData);
            presenter.presenter.shareData = awardShareData;
            String title = BaseJson.getString(s, "title");
            String content = BaseJson.getString(s, "description");
            // If an award result is already held on the presenter, the view gets the award-share
            // display with that result instead of the plain share display.
            if (presenter.presenter.awardResult == null) {
                TodayTaskSharePresenter.getView(presenter.presenter).showShareData(awardShareData, title, content);
            } else {
                TodayTaskSharePresenter.getView(presenter.presenter).showAwardShare(
                        presenter.presenter.awardResult, awardShareData, title, content);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        TodayTaskSharePresenter.getView(presenter.presenter).onNetworkError(error);
    }
}
