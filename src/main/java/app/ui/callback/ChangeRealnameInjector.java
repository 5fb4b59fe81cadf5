/*
 * Dagger members injector that fills the presenter field of ChangeRealnameActivity with a
 * SchoolContract from its provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChangeRealnameActivity;

import dagger.MembersInjector;

import app.presenter.SchoolContract;

import javax.inject.Provider;

public final class ChangeRealnameInjector implements MembersInjector<ChangeRealnameActivity> {
  public final Provider<SchoolContract> presenterProvider;

  public ChangeRealnameInjector(Provider<SchoolContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeRealnameActivity> create(Provider<SchoolContract> presenterProvider) {
    return new ChangeRealnameInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeRealnameActivity instance) {
    // The provider is queried once per injection, so injecting twice may replace the presenter
    // with a different object.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set directly, for example with a presenter built elsewhere; it
   * overwrites any existing value.
   */
  public static void injectPresenter(ChangeRealnameActivity instance, SchoolContract presenter) {
    instance.presenter = presenter;
  }
}
