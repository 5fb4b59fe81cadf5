package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

public class ShareAchievementCallback extends StringCallback {
  public final ShareTrackPresenter presenter;

  public ShareAchievementCallback(ShareTrackPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Handle error for the API call
   *
   * @param error A {@link RetrofitError} object containing error info
   */
  @Override
  public void failure(RetrofitError error) {
    presenter.view.hideLoadingDialog();
    // An empty URL tells the view there is no link to share. The dialog is hidden first.
    presenter.view.showText("");
    presenter.view.onNetworkError(error);
  }

  /**
   * Handle a successful response
   *
   * @param s the response body
   */
  @Override
  public void success(String s) {
    presenter.view.hideLoadingDialog();
    String msg = BaseJson.getString(s, "msg");
    // Only msg "success" passes the url field on, tagged "achievement_current"; anything else
    // shows an empty URL.
    if (StringUtils.equals(msg, "success")) {
      Logger.logInfo("url=" + BaseJson.getString(s, "url"));
      presenter.view.showTextPair(BaseJson.getString(s, "url"), "achievement_current");
    } else {
      presenter.view.showText("");
    }
  }
}
