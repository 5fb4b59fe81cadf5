package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class ShareVideoCallback extends StringCallback {
  public final ShareTrackPresenter presenter;

  public ShareVideoCallback(ShareTrackPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Handle error for the API call
   *
   * @param error A {@link RetrofitError} object containing error info
   */
  @Override
  public void failure(RetrofitError error) {
    presenter.view.onNetworkError(error);
    // An empty share URL tells the view that no link is available.
    presenter.view.showText("");
  }

  /**
   * Handle a successful response
   *
   * @param s the response body
   */
  @Override
  public void success(String s) {
    EventTracker.reportDebug("幼儿园课内视频分享成功");
    // Success only resets progress; the response body is not read.
    presenter.view.showProgress(0, 0);
  }
}
