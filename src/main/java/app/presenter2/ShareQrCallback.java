/*
 * Callback that reads a share QR code URL from the response and gives it to the result view. It
 * logs whether that worked and reports network errors to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

/**
 * 分享二维码回调
 */
public class ShareQrCallback extends StringCallback {

  public final ResultPresenter owner;

  public ShareQrCallback(ResultPresenter batteryPresenter) {
    owner = batteryPresenter;
  }

  @Override public void success(String data) {
    // Both the body and its "userRqCode" field must be non-empty. Otherwise only a failure log is
    // written and the view keeps its current URL.
    if (StringUtils.isNotEmpty(data) && StringUtils.isNotEmpty(BaseJson.getString(data, "userRqCode"))) {
      // The field is read a second time here after the check.
      String url = BaseJson.getString(data, "userRqCode");
      ResultPresenter.getView(owner).setShareBaseUrl(url);
      EventTracker.reportDebug("获取分享二维码URL成功");
    } else {
      EventTracker.reportDebug("获取分享二维码URL失败");
    }
  }

  /**
   * A network failure is shown on the view and also logged as a failed QR fetch.
   */
  @Override public void failure(RetrofitError error) {
    ResultPresenter.getView(owner).onNetworkError(error);
    EventTracker.reportDebug("获取分享二维码URL失败");
  }
}
