/*
 * String callback that ignores both outcomes: failures are not reported and successful bodies are
 * discarded. Requests that use it leave the view unchanged.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class NoOpStringCallback extends StringCallback {
  public final ReviewStatePresenter presenter;

  public NoOpStringCallback(ReviewStatePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void failure(RetrofitError error) {

  }

  @Override
  public void success(String s) {

  }
}
