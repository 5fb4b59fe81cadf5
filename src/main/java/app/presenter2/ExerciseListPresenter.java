/*
 * Presenter that asks the model for a combo forecast for a chosen time and calendar. It shows a
 * loading dialog and hands the result to AccomplishmentCallback.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.ComboForecastInjectableA;
import app.core.speech.BasePresenter;
import app.presenter.TimeSelectCallback;
import app.ui.contract.ItemListView;

public class ExerciseListPresenter extends BasePresenter implements TimeSelectCallback {

  public ItemListView view;
  public ComboForecastInjectableA model;

  public ExerciseListPresenter(ItemListView itemListView, ComboForecastInjectableA war) {
    view = itemListView;
    model = war;
  }

  @Override
  public void onTimeSelect(long timestamp, String calendarId) {
    // When offline it returns silently, with no tip and no dialog.
    if (!StudentApplication.checkNetwork()) {
      return;
    }
    // The dialog opens before the request; nothing in this class hides it.
    view.showLoadingDialog("");
    model.getComboForecast(timestamp, calendarId, new AccomplishmentCallback(this));
  }
}
