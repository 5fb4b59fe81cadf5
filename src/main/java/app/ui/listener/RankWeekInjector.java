/*
 * A dagger MembersInjector that gives a RankWeekFragment its RefreshCallback presenter. create
 * wraps the provider, and each injectMembers call asks the provider for an instance and assigns it
 * to the fragment's presenter field through the static setPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RankWeekFragment;

import dagger.MembersInjector;

import app.presenter.RefreshCallback;

import javax.inject.Provider;

public final class RankWeekInjector implements MembersInjector<RankWeekFragment> {
  public final Provider<RefreshCallback> presenterProvider;

  public RankWeekInjector(Provider<RefreshCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankWeekFragment> create(Provider<RefreshCallback> presenterProvider) {
    return new RankWeekInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankWeekFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(RankWeekFragment instance, RefreshCallback presenter) {
    instance.presenter = presenter;
  }
}
