/*
 * LoadingSubscriber that applies DataRefreshConfig entries for HomePresenter: each entry updates
 * the matching setting on the presenter's taskManager, and on completion the presenter's
 * connections are saved to its preferences.
 */
package app.presenter2;

import android.content.SharedPreferences;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.DataRefreshConfig;

import app.core.speech.ErrorView;
import app.ui.binding.LoadingSubscriber;

public class RefreshConfigSubscriber extends LoadingSubscriber<DataRefreshConfig> {

  public final HomePresenter presenter;

  public RefreshConfigSubscriber(HomePresenter presenter, ErrorView errorView) {
    super(errorView);
    this.presenter = presenter;
  }

  @Override
  public void onNext(DataRefreshConfig dataRefreshConfig) {
    // Keys are matched exactly and null-safely; any key other than buy, word or finished is
    // ignored.
    if (StringUtils.equals(dataRefreshConfig.getKey(), "buy")) {
      presenter.taskManager.setBuy(dataRefreshConfig.getValue());
    } else if (StringUtils.equals(dataRefreshConfig.getKey(), "word")) {
      presenter.taskManager.setWord(dataRefreshConfig.getValue());
    } else if (StringUtils.equals(dataRefreshConfig.getKey(), "finished")) {
      presenter.taskManager.setFinished(dataRefreshConfig.getValue());
    }
  }

  @Override
  public void handleError(Throwable throwable) {
    // Errors are only printed.
    throwable.printStackTrace();
  }

  @Override
  public void handleCompleted() {
    SharedPreferences.Editor edit = HomePresenter.getPreferences(presenter).edit();
    // A null or empty connections list removes the key instead of saving empty JSON.
    if (ListU.isEmpty(HomePresenter.getConnections(presenter))) {
      edit.remove("CONNECTIONS");
    } else {
      edit.putString("CONNECTIONS", HomePresenter.getConnectionsJson(presenter));
    }
    // commit writes synchronously on the calling thread.
    edit.commit();
  }
}
