/*
 * Members injector for VipMemberSecondFragment. create wraps an AchievementContract provider, and
 * injectMembers fetches a value and passes it to injectPresenter, which writes the fragment's
 * presenter field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.VipMemberSecondFragment;

import dagger.MembersInjector;

import app.presenter.AchievementContract;

import javax.inject.Provider;

public final class VipMemberSecondFragmentInjector implements MembersInjector<VipMemberSecondFragment> {
  public final Provider<AchievementContract> presenterProvider;

  public VipMemberSecondFragmentInjector(Provider<AchievementContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VipMemberSecondFragment instance) {
    // The provider is asked once for each fragment injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VipMemberSecondFragment> create(Provider<AchievementContract> presenterProvider) {
    return new VipMemberSecondFragmentInjector(presenterProvider);
  }

  public static void injectPresenter(VipMemberSecondFragment instance, AchievementContract presenter) {
    instance.presenter = presenter;
  }
}
