/*
 * Presenter that requests a combo forecast for a selected time and calendar id. It shows a loading
 * dialog and passes the result to TermCourseCallback2.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.ComboApi;
import app.core.speech.BasePresenter;
import app.presenter.TimeCallback;
import app.ui.contract.ItemListView2;

public class PhotoUploadPresenter extends BasePresenter implements TimeCallback {

  public ItemListView2 view;
  public ComboApi model;

  public PhotoUploadPresenter(ItemListView2 view, ComboApi model) {
    this.view = view;
    this.model = model;
  }

  @Override public void onTimeSet(long timestamp, String calendarId) {
    // When offline it returns without any tip or dialog.
    if (!StudentApplication.checkNetwork()) {
      return;
    }
    view.showLoadingDialog("");
    model.getComboForecast(timestamp, calendarId, new TermCourseCallback2(this));
  }
}
