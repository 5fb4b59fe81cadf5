/*
 * Callback for the progress upload. A failure is forwarded to the presenter's view as a network
 * error, while a successful reply changes no view state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

public class ErrorForwardCallback2 extends JsonCallback {
  public final LessonProgressPresenter presenter;

  public ErrorForwardCallback2(LessonProgressPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void success(JsonObject jsonObject) {
    int returnCode = jsonObject.getInt("returnCode");
  }

  @Override
  public void failure(RetrofitError error) {
    presenter.view.onNetworkError(error);
  }
}
