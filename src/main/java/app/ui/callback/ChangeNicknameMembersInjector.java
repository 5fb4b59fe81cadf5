/*
 * Dagger members injector that sets the presenter of a ChangeNicknameActivity to an AnswerCallback
 * from the held provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChangeNicknameActivity;

import dagger.MembersInjector;

import app.presenter.AnswerCallback;

import javax.inject.Provider;

public final class ChangeNicknameMembersInjector implements MembersInjector<ChangeNicknameActivity> {
  private final Provider<AnswerCallback> presenterProvider;

  public ChangeNicknameMembersInjector(Provider<AnswerCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory returning the injector as its interface; behaves exactly like the constructor.
   */
  public static MembersInjector<ChangeNicknameActivity> create(
      Provider<AnswerCallback> presenterProvider) {
    return new ChangeNicknameMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeNicknameActivity instance) {
    // The value is fetched at injection time, not at construction, so the provider is consulted
    // once per activity injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeNicknameActivity instance,
      AnswerCallback presenter) {
    // Writes a public field of the activity directly.
    instance.presenter = presenter;
  }
}
