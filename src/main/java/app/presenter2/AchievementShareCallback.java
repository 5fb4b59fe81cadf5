/*
 * Handles the reply to an achievement share request. A failure hides the loading dialog, clears
 * the text and reports the network error. A reply whose "msg" is "success" passes url, title and
 * description to showShareClaimDetail, tagged "achievement_today".
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class AchievementShareCallback extends StringCallback {
    public final AchievementPresenter2 presenter;

    public AchievementShareCallback(AchievementPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.showText("");
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(String json) {
        // If msg is null, StringUtils.equals returns false, so a reply without "msg" clears the
        // text like any other non-success reply.
        if (StringUtils.equals(BaseJson.getString(json, "msg"), "success")) {
            String url = BaseJson.getString(json, "url");
            String title = BaseJson.getString(json, "title");
            String text = BaseJson.getString(json, "description");
            presenter.view.showShareClaimDetail(url, "achievement_today", title, text);
        } else {
            presenter.view.showText("");
        }
    }
}
