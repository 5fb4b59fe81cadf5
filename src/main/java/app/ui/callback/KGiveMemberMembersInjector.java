/*
 * Dagger members injector for KGiveMemberActivity. It holds a VisibleCallback provider passed in
 * through create. On injectMembers it takes one value and lets injectPresenter assign it to the
 * activity's presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

import dagger.MembersInjector;

import app.presenter.VisibleCallback;

import javax.inject.Provider;

public final class KGiveMemberMembersInjector implements MembersInjector<KGiveMemberActivity> {
  public final Provider<VisibleCallback> presenterProvider;

  public KGiveMemberMembersInjector(Provider<VisibleCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KGiveMemberActivity> create(
          Provider<VisibleCallback> presenterProvider) {
    return new KGiveMemberMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KGiveMemberActivity instance) {
    // The provider is read at injection time, so its value must be available by then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KGiveMemberActivity instance, VisibleCallback presenter) {
    instance.presenter = presenter;
  }
}
