/*
 * Dagger members injector that assigns a PasswordCallback from its provider to the presenter field
 * of ChangePasswordActivity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChangePasswordActivity;

import dagger.MembersInjector;

import app.presenter.PasswordCallback;

import javax.inject.Provider;

public final class ChangePasswordInjector implements MembersInjector<ChangePasswordActivity> {
  public final Provider<PasswordCallback> presenterProvider;

  public ChangePasswordInjector(Provider<PasswordCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<PasswordCallback> presenterProvider) {
    return new ChangePasswordInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each call gets the presenter from the provider again, and the instance handed out depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point that overwrites the activity's presenter field directly and can be used
   * without an injector instance.
   */
  public static void injectPresenter(ChangePasswordActivity instance, PasswordCallback presenter) {
    instance.presenter = presenter;
  }
}
