/*
 * Reports a failed MedalSharePresenter2 request to the presenter's view as a network error; a
 * successful response body is not read.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class ErrorReportCallback extends StringCallback {

  public final MedalSharePresenter2 presenter;

  public ErrorReportCallback(MedalSharePresenter2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public void failure(RetrofitError error) {
    MedalSharePresenter2.getView(presenter).onNetworkError(error);
  }

  @Override
  public void success(String data) {
  }
}
