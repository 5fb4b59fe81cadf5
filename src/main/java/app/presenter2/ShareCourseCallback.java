/*
 * Callback for reporting a finished course for points, which logs the outcome and shows network
 * failures on the owner's view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class ShareCourseCallback extends StringCallback {

  public final TodayTaskSharePresenter owner;

  public ShareCourseCallback(TodayTaskSharePresenter batteryPresenter) {
    owner = batteryPresenter;
  }

  /**
   * Success only writes a debug log; the view is not updated.
   */
  @Override public void success(String data) {
    EventTracker.reportDebug("上报课程加积分  大师课 或者 公益成功");
  }

  @Override public void failure(RetrofitError error) {
    EventTracker.reportDebug("上报课程加积分 大师课 或者 公益 失败");
    TodayTaskSharePresenter.getView(owner).onNetworkError(error);
  }
}
