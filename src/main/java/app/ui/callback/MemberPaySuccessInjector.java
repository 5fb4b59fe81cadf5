/*
 * Dagger members injector that sets the presenter field of MemberPaySuccessActivity to the
 * BackCallback taken from its provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;

import dagger.MembersInjector;

import app.presenter.BackCallback;

import javax.inject.Provider;

public final class MemberPaySuccessInjector implements MembersInjector<MemberPaySuccessActivity> {
  public final Provider<BackCallback> presenterProvider;

  public MemberPaySuccessInjector(Provider<BackCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberPaySuccessActivity> create(Provider<BackCallback> presenterProvider) {
    return new MemberPaySuccessInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberPaySuccessActivity instance) {
    // Each injection calls get on the provider again, so the scope of that provider decides
    // whether the presenter is shared.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setter that writes the presenter straight into the activity field, overwriting any
   * previous value, with no injector needed.
   */
  public static void injectPresenter(MemberPaySuccessActivity instance, BackCallback presenter) {
    instance.presenter = presenter;
  }
}
