/*
 * Member injector for the micro-online learn result activity. It holds two providers.
 * injectMembers takes one instance from each, assigning the ReviewClassView to the activity's
 * presenter field and then the ShareManager to its tracker field. The static inject methods do the
 * same single assignments for callers that already have the objects.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;

import dagger.MembersInjector;

import app.presenter.ReviewClassView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class LearnResultInjector implements MembersInjector<LearnResultMircoOnlineActivity> {
  public final Provider<ReviewClassView> presenterProvider;

  public final Provider<ShareManager> dataProvider;

  public LearnResultInjector(Provider<ReviewClassView> presenterProvider,
      Provider<ShareManager> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<LearnResultMircoOnlineActivity> create(
      Provider<ReviewClassView> presenterProvider,
      Provider<ShareManager> dataProvider) {
    return new LearnResultInjector(presenterProvider, dataProvider);
  }

  @Override public void injectMembers(LearnResultMircoOnlineActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectData(instance, dataProvider.get());
  }

  public static void injectPresenter(LearnResultMircoOnlineActivity instance,
      ReviewClassView presenter) {
    instance.presenter = presenter;
  }

  /**
   * The value is written into the activity's tracker field, even though the method and parameter
   * are named for data.
   */
  public static void injectData(LearnResultMircoOnlineActivity instance, ShareManager data) {
    instance.tracker = data;
  }
}
