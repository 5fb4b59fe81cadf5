/*
 * Dagger members injector that fills DetailWordFragment.presenter with the value the provider
 * returns. The provider is asked again on every injectMembers call.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailWordFragment;

import dagger.MembersInjector;

import app.presenter.NameCallback;

import javax.inject.Provider;

public final class DetailWordFragmentMembersInjector implements MembersInjector<DetailWordFragment> {
  public final Provider<NameCallback> presenterProvider;

  public DetailWordFragmentMembersInjector(Provider<NameCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailWordFragment> create(Provider<NameCallback> presenterProvider) {
    return new DetailWordFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailWordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a NameCallback can assign the field without going
   * through the provider.
   */
  public static void injectPresenter(DetailWordFragment instance, NameCallback presenter) {
    instance.presenter = presenter;
  }
}
