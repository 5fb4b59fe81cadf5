/*
 * A Dagger members injector for VipMemberAwardFragment. injectMembers fills the presenter field
 * from the provider given to create or the constructor, and injectPresenter assigns a value the
 * caller already holds, without using a provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.VipMemberAwardFragment;

import dagger.MembersInjector;

import app.presenter.VipAwardView;

import javax.inject.Provider;

public final class VipMemberAwardFragmentMembersInjector implements MembersInjector<VipMemberAwardFragment> {
  public final Provider<VipAwardView> presenterProvider;

  public VipMemberAwardFragmentMembersInjector(Provider<VipAwardView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipMemberAwardFragment> create(Provider<VipAwardView> presenterProvider) {
      return new VipMemberAwardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipMemberAwardFragment instance) {
    // Asks the provider on every injection, so a second call may replace the presenter with
    // another instance, depending on the binding's scope.
    instance.presenter =
            presenterProvider.get();
  }

  public static void injectPresenter(
          VipMemberAwardFragment instance, VipAwardView presenter) {
    instance.presenter =
            presenter;
  }
}
