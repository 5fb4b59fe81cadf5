/*
 * A Dagger members injector for RankFragment. injectMembers fills the rankPresenter and
 * shareHelper fields from their providers, while each static helper sets one field to a value the
 * caller supplies. create builds an injector from the two providers.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RankFragment;

import dagger.MembersInjector;

import app.presenter.ExchangeCallback;
import app.presenter.ShareManager;

import javax.inject.Provider;

public final class RankFragmentMembersInjector implements MembersInjector<RankFragment> {
  public final Provider<ExchangeCallback> rankPresenterProvider;

  public final Provider<ShareManager> shareHelperProvider;

  public RankFragmentMembersInjector(
      Provider<ExchangeCallback> rankPresenterProvider, Provider<ShareManager> shareHelperProvider) {
    this.rankPresenterProvider = rankPresenterProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static MembersInjector<RankFragment> create(
      Provider<ExchangeCallback> rankPresenterProvider, Provider<ShareManager> shareHelperProvider) {
      return new RankFragmentMembersInjector(rankPresenterProvider, shareHelperProvider);
  }

  @Override
  public void injectMembers(RankFragment instance) {
    // Each call asks the provider again; whether that returns a shared or a new instance depends
    // on the binding's scope.
    instance.rankPresenter =
            rankPresenterProvider.get();
    instance.shareHelper = shareHelperProvider.get();
  }

  public static void injectRankPresenter(
          RankFragment instance, ExchangeCallback rankPresenter) {
    instance.rankPresenter =
            rankPresenter;
  }

  public static void injectShareHelper(
          RankFragment instance, ShareManager shareHelper) {
    instance.shareHelper = shareHelper;
  }
}
