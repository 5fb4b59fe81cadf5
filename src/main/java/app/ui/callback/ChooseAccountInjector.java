/*
 * Dagger-style member injector for ChooseAccountActivity. create wraps a presenter provider.
 * injectMembers takes one presenter from it and writes it into the activity's presenter field
 * through the static injectPresenter, which can also be called directly with a ready presenter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChooseAccountActivity;

import dagger.MembersInjector;

import app.presenter.ChooseAccountPresenter;

import javax.inject.Provider;

public final class ChooseAccountInjector implements MembersInjector<ChooseAccountActivity> {
  public final Provider<ChooseAccountPresenter> presenterProvider;

  public ChooseAccountInjector(Provider<ChooseAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseAccountActivity> create(
      Provider<ChooseAccountPresenter> presenterProvider) {
    return new ChooseAccountInjector(presenterProvider);
  }

  @Override public void injectMembers(ChooseAccountActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseAccountActivity instance,
      ChooseAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
