/*
 * Callback that switches the word view to its empty mode on success, or reports a network error on
 * failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class RequestCallback extends StringCallback {

  public final WordPresenter owner;

  public RequestCallback(WordPresenter batteryPresenter) {
    owner = batteryPresenter;
  }

  /**
   * The response body is ignored; any successful reply leads to showModeEmpty.
   */
  @Override public void success(String data) {
    WordPresenter.getView(owner).showModeEmpty();
  }

  @Override public void failure(RetrofitError error) {
    WordPresenter.getView(owner).onNetworkError(error);
  }
}
