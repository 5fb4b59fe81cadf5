package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

/**
 * Visible is the requested display state; it is echoed to the view only when the server answers
 * 200.
 */
public class DisplayStateCallback extends StringCallback {
  public final ReviewStatePresenter presenter;
  public final boolean visible;

  public DisplayStateCallback(ReviewStatePresenter presenter, boolean visible) {
    this.presenter = presenter;
    this.visible = visible;
  }

  /**
   * Handle error for the API call
   *
   * @param error A {@link RetrofitError} object containing error info
   */
  @Override
  public void failure(RetrofitError error) {
    presenter.view.onNetworkError(error);
    presenter.view3.showWorkError();
  }

  /**
   * Handle a successful response
   *
   * @param s the response body
   */
  @Override
  public void success(String s) {
    // The return code is read from the raw response string; any value other than 200 shows
    // failure.
    int statusCode = BaseJson.getInt(s, "returnCode");
    if (statusCode == 200) {
      presenter.view3.setWorkVisible(visible);
    } else {
      presenter.view3.showWorkError();
    }
  }
}
