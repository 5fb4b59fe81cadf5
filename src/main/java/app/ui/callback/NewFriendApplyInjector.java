/*
 * Member injector for NewFriendApplyActivity. It keeps a provider of PlayStartCallback, and each
 * injectMembers call fetches one instance and assigns it to the activity's presenter field through
 * the static injectPresenter, which can also be used on its own.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.NewFriendApplyActivity;

import dagger.MembersInjector;

import app.presenter.PlayStartCallback;

import javax.inject.Provider;

public final class NewFriendApplyInjector implements MembersInjector<NewFriendApplyActivity> {
  public final Provider<PlayStartCallback> presenterProvider;

  public NewFriendApplyInjector(Provider<PlayStartCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewFriendApplyActivity> create(
      Provider<PlayStartCallback> presenterProvider) {
    return new NewFriendApplyInjector(presenterProvider);
  }

  @Override public void injectMembers(NewFriendApplyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewFriendApplyActivity instance,
      PlayStartCallback presenter) {
    instance.presenter = presenter;
  }
}
