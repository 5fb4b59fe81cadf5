/*
 * Dagger injector for AlvoDexActivity. Each injectMembers call asks the provider for a
 * LimitCallback and writes it to the activity's presenter field through the static
 * injectPresenter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.AlvoDexActivity;

import dagger.MembersInjector;

import app.presenter.LimitCallback;

import javax.inject.Provider;

/**
 * Dagger members injector that sets presenter on AlvoDexActivity.
 */
public final class AlvoDexMembersInjector implements MembersInjector<AlvoDexActivity> {
  public final Provider<LimitCallback> presenterProvider;

  public AlvoDexMembersInjector(Provider<LimitCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector, the same as calling the constructor.
   */
  public static MembersInjector<AlvoDexActivity> create(
      Provider<LimitCallback> presenterProvider) {
    return new AlvoDexMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlvoDexActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider. No null check is made, so a null
   * presenter is stored as it is.
   */
  public static void injectPresenter(AlvoDexActivity instance, LimitCallback presenter) {
    instance.presenter = presenter;
  }
}
