/*
 * Dagger members injector for the wallet fragment. create wraps an AwardView provider. Each
 * injectMembers call asks that provider for one instance and assigns it to the fragment's
 * presenter field through the static injectPresenter, which can also be called directly.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.WalletFragment;

import app.presenter.AwardView;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragmentInjector implements MembersInjector<WalletFragment> {
  public final Provider<AwardView> presenterProvider;

  public WalletFragmentInjector(Provider<AwardView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletFragment> create(Provider<AwardView> presenterProvider) {
    return new WalletFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WalletFragment instance, AwardView presenter) {
    instance.presenter = presenter;
  }
}
