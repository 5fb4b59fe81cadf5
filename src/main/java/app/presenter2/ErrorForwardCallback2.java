package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;

/**
 * Callback for progress uploads. Only failures reach the view, and a successful response changes
 * nothing visible.
 */
public class ErrorForwardCallback2 extends XsonCallback {
  public final LessonProgressPresenter presenter;

  public ErrorForwardCallback2(LessonProgressPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void success(XsonObject xsonObject) {
    int returnCode = xsonObject.getInt("returnCode");
  }

  @Override
  public void failure(RetrofitError error) {
    presenter.view.onNetworkError(error);
  }
}
