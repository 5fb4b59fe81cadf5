/*
 * Dagger member injector for RankLevelRankingActivity that fills two fields from two providers.
 * The ClaimCallback value goes to rankLevelPresenter and the ShareManager value goes to
 * sharePresenter. injectMembers sets the model first, then the presenter, with one get() from each
 * provider per call.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.RankLevelRankingActivity;

import dagger.MembersInjector;

import app.presenter.ClaimCallback;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class RankLevelRankingMembersInjector implements MembersInjector<RankLevelRankingActivity> {
  public final Provider<ClaimCallback> modelProvider;
  public final Provider<ShareManager> presenterProvider;

  public RankLevelRankingMembersInjector(
      Provider<ClaimCallback> modelProvider, Provider<ShareManager> presenterProvider) {
    this.modelProvider = modelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankLevelRankingActivity> create(
      Provider<ClaimCallback> modelProvider, Provider<ShareManager> presenterProvider) {
    return new RankLevelRankingMembersInjector(modelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RankLevelRankingActivity instance) {
    setModel(instance, modelProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * The model lands in rankLevelPresenter, which RankLevelShareListener calls for USER_LEVEL_TOP
   * shares.
   */
  public static void setModel(RankLevelRankingActivity instance, ClaimCallback model) {
    instance.rankLevelPresenter = model;
  }

  /**
   * sharePresenter is used by RankLevelShareListener to save each successful share; both fields
   * must be public for this cross-package write.
   */
  public static void setPresenter(RankLevelRankingActivity instance, ShareManager presenter) {
    instance.sharePresenter = presenter;
  }
}
