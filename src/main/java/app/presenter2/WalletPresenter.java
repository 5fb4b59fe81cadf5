/*
 * Forwards balance, record, transfer and address requests to a MicroLessonService the presenter
 * creates itself. Each request gets a callback built with this presenter, plus the userId or
 * balance it needs. getView and getContext expose the view and the inherited context outside the
 * class.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.AddressInfo;

import app.core.speech.BasePresenter;
import app.api.course.MicroLessonService;
import app.presenter.AddressView;
import app.ui.contract.LocationRefreshView;

import org.jetbrains.annotations.NotNull;

public class WalletPresenter extends BasePresenter implements AddressView {
  public LocationRefreshView view;
  public MicroLessonService model;

  public WalletPresenter(LocationRefreshView view) {
    this.view = view;
    model = new MicroLessonService();
  }

  public static LocationRefreshView getView(WalletPresenter presenter) {
    return presenter.view;
  }

  public static Context getContext(WalletPresenter presenter) {
    return presenter.context;
  }

  @Override
  public void getTotalBalance(String userId) {
    // Balance and record loads show no loading dialog, unlike transfer and save.
    model.fetchTotalBalance(new ScoreCallback2(this, userId));
  }

  @Override
  public void loadRecords(String userId) {
    model.createMicroLessonOrder(userId, new UserDataCallback(this));
  }

  public void transferBalance(String userId, double balance) {
    view.showLoadingDialog("");
    // The balance goes to the callback, not the service; the service call gets only userId.
    model.fetchBalance(userId, new ScoreCallback3(this, balance));
  }

  @Override
  public void saveAddress(@NotNull AddressInfo addressInfo, String userId) {
    view.showLoadingDialog("");
    model.submitAddress(addressInfo, new SubmitCallback(this));
  }
}
