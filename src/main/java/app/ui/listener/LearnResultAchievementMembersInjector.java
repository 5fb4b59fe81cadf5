/*
 * Dagger members injector for LearnResultAchievementFragment. On each injectMembers call it takes
 * one ShareDataView and one ShareManager from their providers. It assigns them to the fragment's
 * presenter and dataPresenter fields, in that order.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;

import dagger.MembersInjector;

import app.presenter.ShareDataView;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class LearnResultAchievementMembersInjector implements MembersInjector<LearnResultAchievementFragment> {
  public final Provider<ShareDataView> presenterProvider;
  /**
   * Supplies the value that injectAchievementPresenter stores in the fragment's dataPresenter
   * field.
   */
  public final Provider<ShareManager> achievementProvider;

  public LearnResultAchievementMembersInjector(Provider<ShareDataView> presenterProvider, Provider<ShareManager> achievementProvider) {
    this.presenterProvider = presenterProvider;
    this.achievementProvider = achievementProvider;
  }

  public static MembersInjector<LearnResultAchievementFragment> create(Provider<ShareDataView> presenterProvider, Provider<ShareManager> achievementProvider) {
    return new LearnResultAchievementMembersInjector(presenterProvider, achievementProvider);
  }

  @Override
  public void injectMembers(LearnResultAchievementFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAchievementPresenter(instance, achievementProvider.get());
  }

  public static void injectPresenter(LearnResultAchievementFragment instance, ShareDataView presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static, so a caller holding a ShareManager can set dataPresenter without a provider.
   */
  public static void injectAchievementPresenter(LearnResultAchievementFragment instance, ShareManager dataPresenter) {
    instance.dataPresenter = dataPresenter;
  }
}
