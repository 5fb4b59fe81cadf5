/*
 * Fills VipMemberThirdFragment's presenter field with a VipMemberThirdPresenter. The injector
 * keeps the provider, and injectMembers calls get and passes the result to injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.VipMemberThirdFragment;

import dagger.MembersInjector;

import app.presenter.VipMemberThirdPresenter;

import javax.inject.Provider;

public final class VipMemberThirdFragmentInjector implements MembersInjector<VipMemberThirdFragment> {
  public final Provider<VipMemberThirdPresenter> presenterProvider;

  public VipMemberThirdFragmentInjector(Provider<VipMemberThirdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VipMemberThirdFragment instance) {
    // One get call for each injectMembers call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VipMemberThirdFragment> create(Provider<VipMemberThirdPresenter> presenterProvider) {
    return new VipMemberThirdFragmentInjector(presenterProvider);
  }

  /**
   * Does the field write itself, so it also works with a presenter obtained elsewhere.
   */
  public static void injectPresenter(VipMemberThirdFragment instance, VipMemberThirdPresenter presenter) {
    instance.presenter = presenter;
  }
}
