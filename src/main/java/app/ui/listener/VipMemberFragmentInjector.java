/*
 * Members injector for VipMemberFragment. Each injectMembers call takes one VipBuyView from the
 * provider and stores it in the fragment's presenter field through the static injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.VipMemberFragment;

import dagger.MembersInjector;

import app.presenter.VipBuyView;

import javax.inject.Provider;

public final class VipMemberFragmentInjector implements MembersInjector<VipMemberFragment> {
  public final Provider<VipBuyView> presenterProvider;

  public VipMemberFragmentInjector(Provider<VipBuyView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VipMemberFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VipMemberFragment> create(Provider<VipBuyView> presenterProvider) {
    return new VipMemberFragmentInjector(presenterProvider);
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without an injector.
   */
  public static void injectPresenter(VipMemberFragment instance, VipBuyView presenter) {
    instance.presenter = presenter;
  }
}
