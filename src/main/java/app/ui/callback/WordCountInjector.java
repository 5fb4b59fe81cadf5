/*
 * Dagger members injector that assigns a RetryView from its provider to the presenter field of
 * WordCountActivity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.WordCountActivity;

import dagger.MembersInjector;

import app.presenter.RetryView;

import javax.inject.Provider;

public final class WordCountInjector implements MembersInjector<WordCountActivity> {
  public final Provider<RetryView> presenterProvider;

  public WordCountInjector(Provider<RetryView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WordCountActivity> create(Provider<RetryView> presenterProvider) {
    return new WordCountInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WordCountActivity instance) {
    // The provider is asked again on every injection, so the presenter received follows that
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setter that writes the presenter directly into the activity, overwriting the field,
   * without an injector instance.
   */
  public static void injectPresenter(WordCountActivity instance, RetryView presenter) {
    instance.presenter = presenter;
  }
}
